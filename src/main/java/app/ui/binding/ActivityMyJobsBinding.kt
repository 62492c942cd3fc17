/*
 * Inflates the my jobs layout and keeps its toolbar, the job list and the add-job button.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/** activity_my_jobs: the list of my posted jobs and the button that posts a new one. */
class ActivityMyJobsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val rvMyJobs: RecyclerView,
    @JvmField val btnAddJob: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMyJobsBinding {
            // Null parent and attachToRoot false: root comes back unattached for the caller to set
            // as content.
            val root = inflater.inflate(R.layout.activity_my_jobs, null, false)
            // Order is root, toolbar, list, button, as the constructor expects.
            return ActivityMyJobsBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.rv_my_jobs),
                requireView(root, R.id.btn_add_job),
            )
        }
    }
}
