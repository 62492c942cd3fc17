/*
 * Feeds a two-page ViewPager2 from a FragmentActivity, creating a new fragment for each page on
 * demand.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Positions outside 0..1 throw, which matches the fixed count of two.
        return when (position) {
            0 -> VacancyFragment()
            1 -> MyVacancyFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
