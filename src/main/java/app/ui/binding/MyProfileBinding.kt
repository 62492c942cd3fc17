/*
 * Holds the views of activity_my_profile, which inflate builds by inflating the layout without a
 * parent, casting the root to LinearLayout and fetching each view by id in constructor order. The
 * toolbar is not stored as a raw view: the view with id toolbar is passed to ToolbarBinding.bind,
 * and callers hold that result.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * activity_my_profile: the photo, name and contact of the CV with the photo and edit-profile
 * buttons, the date of birth (picked with a date picker), and the CV sections, each with its edit or
 * add button.
 */
class MyProfileBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val ivProfilePhoto: CircleImageView,
    @JvmField val tvProfileName: AppCompatTextView,
    @JvmField val tvProfileContact: AppCompatTextView,
    @JvmField val tvProfileProgress: AppCompatTextView,
    @JvmField val btnProfileCamera: MaterialButton,
    @JvmField val btnProfileGallery: MaterialButton,
    @JvmField val btnProfileEdit: MaterialButton,
    @JvmField val etDob: AppCompatEditText,
    @JvmField val btnEditPersonalDetails: MaterialButton,
    @JvmField val tvPersonalDetails: AppCompatTextView,
    @JvmField val btnEditAboutMe: MaterialButton,
    @JvmField val tvAboutMe: AppCompatTextView,
    @JvmField val btnAddEducation: MaterialButton,
    @JvmField val rvEducation: RecyclerView,
    @JvmField val btnAddJobHistory: MaterialButton,
    @JvmField val rvJobHistory: RecyclerView,
    @JvmField val btnEditLanguages: MaterialButton,
    @JvmField val tvLanguages: AppCompatTextView,
    @JvmField val btnUploadCv: MaterialButton,
    @JvmField val tvCvFile: AppCompatTextView,
    @JvmField val btnOpenCv: MaterialButton,
    @JvmField val btnAddPhone: MaterialButton,
    @JvmField val rvPhones: RecyclerView,
    @JvmField val btnProfileChangePassword: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MyProfileBinding {
            // No parent is given, so the root is not attached here and its own layout_ attributes
            // yield no LayoutParams until someone attaches it.
            val root = inflater.inflate(R.layout.activity_my_profile, null, false)
            // Arguments are matched by position, and many neighbours share a type: twelve
            // MaterialButtons, seven AppCompatTextViews and three RecyclerViews. A swapped id
            // therefore compiles and binds the wrong view, so keep this list in the same order as
            // the constructor's parameters, adding any new view at the matching position in both.
            return MyProfileBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.iv_profile_photo),
                requireView(root, R.id.tv_profile_name),
                requireView(root, R.id.tv_profile_contact),
                requireView(root, R.id.tv_profile_progress),
                requireView(root, R.id.btn_profile_camera),
                requireView(root, R.id.btn_profile_gallery),
                requireView(root, R.id.btn_profile_edit),
                requireView(root, R.id.et_dob),
                requireView(root, R.id.btn_edit_personal_details),
                requireView(root, R.id.tv_personal_details),
                requireView(root, R.id.btn_edit_about_me),
                requireView(root, R.id.tv_about_me),
                requireView(root, R.id.btn_add_education),
                requireView(root, R.id.rv_education),
                requireView(root, R.id.btn_add_job_history),
                requireView(root, R.id.rv_job_history),
                requireView(root, R.id.btn_edit_languages),
                requireView(root, R.id.tv_languages),
                requireView(root, R.id.btn_upload_cv),
                requireView(root, R.id.tv_cv_file),
                requireView(root, R.id.btn_open_cv),
                requireView(root, R.id.btn_add_phone),
                requireView(root, R.id.rv_phones),
                requireView(root, R.id.btn_profile_change_password),
            )
        }
    }
}
