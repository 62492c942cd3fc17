/*
 * Wraps activity_register; inflate inflates it without a parent, casts the root to LinearLayout
 * and fetches every field by id. etPassword is a second name for password.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.hbb20.CountryCodePicker
import com.solsavan.ojfm.R

/**
 * activity_register: a new account; [registerTypeGroup] holds rdb_jobseeker, rdb_agency and
 * rdb_company.
 */
class RegisterBinding(
    @JvmField val root: LinearLayout,
    @JvmField val terms: AppCompatCheckBox,
    @JvmField val countryCodePicker: CountryCodePicker,
    @JvmField val confirmPassword: AppCompatEditText,
    @JvmField val email: AppCompatEditText,
    @JvmField val name: AppCompatEditText,
    @JvmField val password: AppCompatEditText,
    @JvmField val phone: AppCompatEditText,
    @JvmField val ivTogglePassword: AppCompatImageView,
    @JvmField val registerTypeGroup: RadioGroup,
) {
    /** The password field (the same view as [password]). */
    @JvmField val etPassword: AppCompatEditText = password

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RegisterBinding {
            // No parent is given, so the root is not attached here and its layout_ attributes give
            // no LayoutParams.
            val root = inflater.inflate(R.layout.activity_register, null, false)
            // Arguments are positional, and confirmPassword, email, name, password and phone are
            // all AppCompatEditText, so a swapped id compiles. Because etPassword is set from
            // password at construction, the view found for et_password feeds both names.
            return RegisterBinding(
                root as LinearLayout,
                requireView(root, R.id.cb_terms),
                requireView(root, R.id.countryCodePicker),
                requireView(root, R.id.et_confirm_password),
                requireView(root, R.id.et_email),
                requireView(root, R.id.et_name),
                requireView(root, R.id.et_password),
                requireView(root, R.id.et_phone),
                requireView(root, R.id.iv_toggle_password),
                requireView(root, R.id.rg_register_type),
            )
        }
    }
}
