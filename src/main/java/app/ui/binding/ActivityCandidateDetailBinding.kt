/*
 * Inflates the candidate detail layout and binds its views by id in one pass: a toolbar, a round
 * photo, sixteen text views and a CV button. Nothing here sets any text; the class only holds
 * references that the screen fills later, and every field is a val, so the references never change
 * after inflate.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import de.hdodenhof.circleimageview.CircleImageView

/** activity_candidate_detail: a candidate's CV, its education and work lists, and the CV file. */
class ActivityCandidateDetailBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val ivCandidate: CircleImageView,
    @JvmField val tvCandidateName: AppCompatTextView,
    @JvmField val tvCandidatePosition: AppCompatTextView,
    @JvmField val tvCandidatePhone: AppCompatTextView,
    @JvmField val tvCandidateEmail: AppCompatTextView,
    @JvmField val tvCandidateGender: AppCompatTextView,
    @JvmField val tvCandidateDob: AppCompatTextView,
    @JvmField val tvCandidateLocation: AppCompatTextView,
    @JvmField val tvCandidateSalary: AppCompatTextView,
    @JvmField val tvCandidateAvailability: AppCompatTextView,
    @JvmField val tvCandidateEducation: AppCompatTextView,
    @JvmField val tvCandidateExperience: AppCompatTextView,
    @JvmField val tvCandidateLanguage: AppCompatTextView,
    @JvmField val tvCandidateAbout: AppCompatTextView,
    @JvmField val tvCandidateEducationList: AppCompatTextView,
    @JvmField val tvCandidateWorkList: AppCompatTextView,
    @JvmField val tvCandidateCv: AppCompatTextView,
    @JvmField val btnCandidateCv: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCandidateDetailBinding {
            // With a null parent and attachToRoot false, the view comes back unattached and its
            // layout params aren't resolved against a parent; the caller must set it as content.
            val root = inflater.inflate(R.layout.activity_candidate_detail, null, false)
            // Every text-view parameter has the same type, so swapping two requireView lines still
            // compiles but wires the wrong field. For example, exchanging tv_candidate_phone and
            // tv_candidate_email would make tvCandidatePhone point at the email view. Keep the ids
            // in the constructor's order, from name through CV.
            return ActivityCandidateDetailBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.iv_candidate),
                requireView(root, R.id.tv_candidate_name),
                requireView(root, R.id.tv_candidate_position),
                requireView(root, R.id.tv_candidate_phone),
                requireView(root, R.id.tv_candidate_email),
                requireView(root, R.id.tv_candidate_gender),
                requireView(root, R.id.tv_candidate_dob),
                requireView(root, R.id.tv_candidate_location),
                requireView(root, R.id.tv_candidate_salary),
                requireView(root, R.id.tv_candidate_availability),
                requireView(root, R.id.tv_candidate_education),
                requireView(root, R.id.tv_candidate_experience),
                requireView(root, R.id.tv_candidate_language),
                requireView(root, R.id.tv_candidate_about),
                requireView(root, R.id.tv_candidate_education_list),
                requireView(root, R.id.tv_candidate_work_list),
                requireView(root, R.id.tv_candidate_cv),
                requireView(root, R.id.btn_candidate_cv),
            )
        }
    }
}
