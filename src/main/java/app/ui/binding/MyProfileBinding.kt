package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.solsavan.ojfm.R

/** activity_my_profile: the date of birth, picked with a date picker. */
class MyProfileBinding(
    @JvmField val root: LinearLayout,
    @JvmField val etDob: AppCompatEditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MyProfileBinding {
            val root = inflater.inflate(R.layout.activity_my_profile, null, false)
            return MyProfileBinding(root as LinearLayout, requireView(root, R.id.et_dob))
        }
    }
}
