/*
 * Shows the black box as two tabs, companies first and employees second, in one ViewPager. The
 * TabLayout takes its tabs from that pager.
 */
package com.solsavan.ojfm.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.adapter.TitlePagerAdapter
import app.listeners.ClickHandler
import app.listing.CompanyBlackBoxFragment
import app.listing.EmployeeBlackBoxFragment
import app.ui.binding.ActivityBoxTabsBinding
import com.solsavan.ojfm.R

/**
 * The black box: the reported companies and the reported employees, each in its own tab.
 */
class BlackBoxActivity : BaseActivity() {

    private lateinit var binding: ActivityBoxTabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBoxTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.cv_title_black_box)
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler(this, 1))

        // Each lambda builds a fresh fragment when the adapter asks for it, and the list order
        // fixes the tab order.
        binding.vpBox.adapter = TitlePagerAdapter(
            this, supportFragmentManager,
            listOf<() -> Fragment>({ CompanyBlackBoxFragment() }, { EmployeeBlackBoxFragment() })
        )
        // TabLayout creates one tab per pager page and takes each tab's text from the adapter's
        // page titles.
        binding.tlBox.setupWithViewPager(binding.vpBox)
    }
}
