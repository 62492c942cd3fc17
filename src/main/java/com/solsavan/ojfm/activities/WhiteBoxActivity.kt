/*
 * Shows the white box as two tabs over one view pager. TitlePagerAdapter gets fragment factories
 * rather than fragments, and the tab layout is bound to that pager.
 */
package com.solsavan.ojfm.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.adapter.TitlePagerAdapter
import app.listeners.ClickHandler2
import app.listing.CompanyWhiteBoxFragment
import app.listing.EmployeeWhiteBoxFragment
import app.ui.binding.ActivityBoxTabsBinding
import com.solsavan.ojfm.R

/**
 * The white box: the recommended companies and the recommended employees, each in its own tab.
 */
class WhiteBoxActivity : BaseActivity() {

    companion object {
        /** Read by ClickHandler2 20; carries no state. */
        const val companionMarker = 0
    }

    private lateinit var binding: ActivityBoxTabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBoxTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.cv_title_white_box)
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler2(20, this))

        // The order of the list is the order of the tabs: companies first, employees second. Each
        // lambda makes a new fragment when the adapter calls it.
        binding.vpBox.adapter = TitlePagerAdapter(
            this, supportFragmentManager,
            listOf<() -> Fragment>({ CompanyWhiteBoxFragment() }, { EmployeeWhiteBoxFragment() })
        )
        // The tab layout takes its tabs and their titles from the pager's adapter, so the adapter
        // must be set before this call.
        binding.tlBox.setupWithViewPager(binding.vpBox)
    }
}
