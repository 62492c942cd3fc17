package listing

import android.view.View
import androidx.core.widget.NestedScrollView
import app.ui.binding.ResetPasswordBinding
import com.solsavan.ojfm.fragments.SeekerFragment

/**
 * The job-seeker list's scroll: at the bottom it shows the loading bar and asks for the next page.
 */
class ScrollChangeListener(val binding: ResetPasswordBinding, val fragment: SeekerFragment) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = v.getChildAt(0) ?: return
        if (scrollY == child.measuredHeight - v.measuredHeight) {
            val loading = binding.pgLoading
            // While the bar shows, a page is still on its way and no second request is sent.
            if (loading.visibility != View.VISIBLE) {
                loading.visibility = View.VISIBLE
                fragment.loadJobSeekers()
            }
        }
    }
}
