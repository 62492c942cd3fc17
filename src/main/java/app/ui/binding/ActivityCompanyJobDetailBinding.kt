/*
 * Inflates the job detail layout and binds its views by id: the toolbar, the company image, eleven
 * detail text views, four lists each with its own label, and the share and apply buttons. Each
 * list's label is kept as a separate field beside it. All fields are vals that are set once
 * through the constructor, so a screen reads and updates these views but never rebinds them.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/** activity_company_job_detail: one job's details, its lists and contacts, share and apply. */
class ActivityCompanyJobDetailBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val ivJobCompany: AppCompatImageView,
    @JvmField val tvJobName: AppCompatTextView,
    @JvmField val tvJobCompany: AppCompatTextView,
    @JvmField val tvJobSalary: AppCompatTextView,
    @JvmField val tvJobType: AppCompatTextView,
    @JvmField val tvJobLocation: AppCompatTextView,
    @JvmField val tvJobExperience: AppCompatTextView,
    @JvmField val tvJobCategory: AppCompatTextView,
    @JvmField val tvJobPeriod: AppCompatTextView,
    @JvmField val tvJobAddress: AppCompatTextView,
    @JvmField val tvJobDescription: AppCompatTextView,
    @JvmField val tvJobRequirements: AppCompatTextView,
    @JvmField val lblJobHighlights: AppCompatTextView,
    @JvmField val rvJobHighlights: RecyclerView,
    @JvmField val lblJobBenefits: AppCompatTextView,
    @JvmField val rvJobBenefits: RecyclerView,
    @JvmField val lblJobCareer: AppCompatTextView,
    @JvmField val rvJobCareer: RecyclerView,
    @JvmField val lblJobContacts: AppCompatTextView,
    @JvmField val rvJobContacts: RecyclerView,
    @JvmField val btnJobShare: MaterialButton,
    @JvmField val btnJobApply: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCompanyJobDetailBinding {
            // Inflated with no parent and not attached, so the caller must still put root on
            // screen, and root's layout params aren't resolved against a parent.
            val root = inflater.inflate(R.layout.activity_company_job_detail, null, false)
            // All 24 arguments follow the constructor order exactly. Same-typed neighbours still
            // compile if swapped: putting rv_job_benefits before rv_job_highlights would make
            // rvJobHighlights hold the benefits view. For highlights, benefits, career and
            // contacts, labels and lists alternate with the label first, and the eleven text views
            // come before them.
            return ActivityCompanyJobDetailBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.iv_job_company),
                requireView(root, R.id.tv_job_name),
                requireView(root, R.id.tv_job_company),
                requireView(root, R.id.tv_job_salary),
                requireView(root, R.id.tv_job_type),
                requireView(root, R.id.tv_job_location),
                requireView(root, R.id.tv_job_experience),
                requireView(root, R.id.tv_job_category),
                requireView(root, R.id.tv_job_period),
                requireView(root, R.id.tv_job_address),
                requireView(root, R.id.tv_job_description),
                requireView(root, R.id.tv_job_requirements),
                requireView(root, R.id.lbl_job_highlights),
                requireView(root, R.id.rv_job_highlights),
                requireView(root, R.id.lbl_job_benefits),
                requireView(root, R.id.rv_job_benefits),
                requireView(root, R.id.lbl_job_career),
                requireView(root, R.id.rv_job_career),
                requireView(root, R.id.lbl_job_contacts),
                requireView(root, R.id.rv_job_contacts),
                requireView(root, R.id.btn_job_share),
                requireView(root, R.id.btn_job_apply),
            )
        }
    }
}
