package app.listing

import android.view.View
import androidx.core.widget.NestedScrollView
import app.ui.binding.CompanyJobBinding
import com.solsavan.ojfm.fragments.CompanyJobFragment

class CompanyJobScrollListener(
    val binding: CompanyJobBinding,
    val fragment: CompanyJobFragment
) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        nestedScrollView: NestedScrollView?,
        scrollX: Int, i: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        // on scroll change we are checking when users scroll as bottom.
        val child = nestedScrollView?.getChildAt(0)
        if (i == child!!.measuredHeight - nestedScrollView!!.measuredHeight) {
            // making progress bar visible and calling get data method; while the bar shows, a
            // page is still on its way and no second request is sent.
            if (binding.pgLoading.visibility != View.VISIBLE) {
                binding.pgLoading.visibility = View.VISIBLE
                fragment.loadJobs()
            }
        }
    }
}
