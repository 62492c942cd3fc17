package app.listing

import android.view.View
import androidx.core.widget.NestedScrollView
import app.ui.binding.FragmentAgencyBinding
import com.solsavan.ojfm.fragments.AgencyFragment

class AgencyScrollListener(val binding: FragmentAgencyBinding, val fragment: AgencyFragment) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        nestedScrollView: NestedScrollView?,
        scrollX: Int, i: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        // on scroll change we are checking when users scroll as bottom.
        val child = nestedScrollView?.getChildAt(0)
        // Only an exact match triggers the fetch: with a 2400px child in an 800px viewport, it
        // runs at offset 1600 and never at 1599.
        if (i == child!!.measuredHeight - nestedScrollView!!.measuredHeight) {
            // making progress bar visible and calling get data method.
            if (binding.pgLoading.visibility != View.VISIBLE) {
                binding.pgLoading.visibility = View.VISIBLE
            }
            // The fetch is called on every exact match, even when the progress bar was already
            // visible.
            fragment.fetchJobs()
        }
    }
}
