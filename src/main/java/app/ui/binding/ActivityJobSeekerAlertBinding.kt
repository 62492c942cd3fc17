/*
 * Inflates the job seeker alert layout and keeps its root, paging recycler view and toolbar.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.solsavan.ojfm.R

/** activity_job_seeker_alert: the job seekers matching the company's alert, loaded page by page. */
class ActivityJobSeekerAlertBinding(
    @JvmField val root: LinearLayout,
    @JvmField val rvJobSeeker: XRecyclerView,
    @JvmField val toolbar: ToolbarBinding,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityJobSeekerAlertBinding {
            // Null parent and no attach: the caller puts root on screen.
            val root = inflater.inflate(R.layout.activity_job_seeker_alert, null, false)
            // The recycler view is passed before the toolbar, following this constructor's order
            // rather than the toolbar-second order of the other bindings.
            return ActivityJobSeekerAlertBinding(
                root as LinearLayout,
                requireView(root, R.id.rv_job_seeker),
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
            )
        }
    }
}
