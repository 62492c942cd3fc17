package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * my_profile_header: the photo, name and contact of the CV, with the photo and edit-profile
 * buttons.
 */
class MyProfileHeaderBinding(
    @JvmField val root: LinearLayout,
    @JvmField val ivProfilePhoto: CircleImageView,
    @JvmField val tvProfileName: AppCompatTextView,
    @JvmField val tvProfileContact: AppCompatTextView,
    @JvmField val tvProfileProgress: AppCompatTextView,
    @JvmField val btnProfileCamera: MaterialButton,
    @JvmField val btnProfileGallery: MaterialButton,
    @JvmField val btnProfileEdit: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MyProfileHeaderBinding {
            val root = inflater.inflate(R.layout.my_profile_header, null, false)
            return MyProfileHeaderBinding(
                root as LinearLayout,
                requireView(root, R.id.iv_profile_photo),
                requireView(root, R.id.tv_profile_name),
                requireView(root, R.id.tv_profile_contact),
                requireView(root, R.id.tv_profile_progress),
                requireView(root, R.id.btn_profile_camera),
                requireView(root, R.id.btn_profile_gallery),
                requireView(root, R.id.btn_profile_edit),
            )
        }
    }
}
