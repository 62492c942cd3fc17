package app.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.solsavan.ojfm.R

/**
 * The company and employee tabs of a box screen: [tabs] builds the fragment of each position.
 */
class TitlePagerAdapter(private val mContext: Context, fm: FragmentManager, private val tabs: List<() -> Fragment>) : FragmentPagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence? {
        // Position 0 gets the company title; every other position, not only 1, gets the employee
        // title.
        return if (position == 0)
            mContext.resources.getString(R.string.title_company)
        else
            mContext.resources.getString(R.string.title_employee)

    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        return tabs[position]()
    }
}
