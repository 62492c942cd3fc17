package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/**
 * my_profile_sections: the CV sections below the date of birth, each with its edit or add button.
 */
class MyProfileSectionsBinding(
    @JvmField val root: LinearLayout,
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
        fun inflate(inflater: LayoutInflater): MyProfileSectionsBinding {
            val root = inflater.inflate(R.layout.my_profile_sections, null, false)
            return MyProfileSectionsBinding(
                root as LinearLayout,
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
