/*
 * Inflates activity_seeker_register and passes each required child view straight into the
 * constructor, so a binding that exists always has every field set. Arguments are evaluated left
 * to right: the root is cast to LinearLayout first, then the ids are looked up in order.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.hbb20.CountryCodePicker
import com.solsavan.ojfm.R

/** activity_seeker_register: a job seeker's account. */
class SeekerRegisterBinding(
    @JvmField val root: LinearLayout,
    @JvmField val cbTerms: AppCompatCheckBox,
    @JvmField val ccp: CountryCodePicker,
    @JvmField val etConfirmPassword: AppCompatEditText,
    @JvmField val etEmail: AppCompatEditText,
    @JvmField val etName: AppCompatEditText,
    @JvmField val etPassword: AppCompatEditText,
    @JvmField val etPhone: AppCompatEditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SeekerRegisterBinding {
            // Inflated with no parent, so the caller attaches the root itself, usually through
            // setContentView.
            val root = inflater.inflate(R.layout.activity_seeker_register, null, false)
            return SeekerRegisterBinding(
                root as LinearLayout,
                requireView(root, R.id.cb_terms),
                requireView(root, R.id.countryCodePicker),
                requireView(root, R.id.et_confirm_password),
                requireView(root, R.id.et_email),
                requireView(root, R.id.et_name),
                requireView(root, R.id.et_password),
                requireView(root, R.id.et_phone),
            )
        }
    }
}
