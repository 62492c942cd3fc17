/*
 * Binds the company or agency registration screen. inflate expands
 * activity_company_agency_register detached, casts the root to LinearLayout and binds the toolbar
 * through ToolbarBinding. It then looks up the name, country code picker, phone, email, password,
 * confirmation, terms check box and register button by id, passing them to the constructor in
 * declaration order.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.button.MaterialButton
import com.hbb20.CountryCodePicker
import com.solsavan.ojfm.R

/** activity_company_agency_register: a company's or an agency's account, under the top bar. */
class CompanyAgencyRegisterBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val nameInput: AppCompatEditText,
    @JvmField val countryCodePicker: CountryCodePicker,
    @JvmField val phoneInput: AppCompatEditText,
    @JvmField val emailInput: AppCompatEditText,
    @JvmField val passwordInput: AppCompatEditText,
    @JvmField val confirmPasswordInput: AppCompatEditText,
    @JvmField val termsCheck: AppCompatCheckBox,
    @JvmField val btnRegister: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CompanyAgencyRegisterBinding {
            // Without a parent, the root's layout_ attributes are not applied as LayoutParams
            // until the view is added somewhere.
            val root = inflater.inflate(R.layout.activity_company_agency_register, null, false)
            // Five inputs are AppCompatEditText, so order is the only link between id and field.
            // et_password must go to passwordInput and et_confirm_password to
            // confirmPasswordInput; swapping them compiles. The picker's id is countryCodePicker,
            // in camel case.
            return CompanyAgencyRegisterBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.et_name),
                requireView(root, R.id.countryCodePicker),
                requireView(root, R.id.et_phone),
                requireView(root, R.id.et_email),
                requireView(root, R.id.et_password),
                requireView(root, R.id.et_confirm_password),
                requireView(root, R.id.cb_terms),
                requireView(root, R.id.btn_register),
            )
        }
    }
}
