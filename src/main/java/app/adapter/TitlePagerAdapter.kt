package app.adapter

import android.content.Context
import androidx.fragment.app.f0_2
import androidx.fragment.app.z_2
import com.solsavan.ojfm.R

class TitlePagerAdapter(private val mContext: Context, fm: z_2) : f0_2(fm) {

    override fun d(position: Int): CharSequence? {
        // Position 0 gets the company title; every other position, not only 1, gets the employee
        // title.
        return if (position == 0)
            mContext.resources.getString(R.string.title_company)
        else
            mContext.resources.getString(R.string.title_employee)

    }

    override fun c() {
    }
}
