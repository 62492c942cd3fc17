/*
 * Wraps activity_login; inflate builds the root with no parent and looks up the country picker,
 * both inputs and the toggle by id.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.hbb20.CountryCodePicker
import com.solsavan.ojfm.R

/** activity_login: phone with its country code, and password with its show/hide eye. */
class LoginBinding(
    @JvmField val root: LinearLayout,
    @JvmField val countryPicker: CountryCodePicker,
    @JvmField val passwordInput: AppCompatEditText,
    @JvmField val phoneInput: AppCompatEditText,
    @JvmField val passwordToggle: AppCompatImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LoginBinding {
            // With a null parent, no LayoutParams are built from the root's layout_ attributes, so
            // whoever attaches the root must supply them.
            val root = inflater.inflate(R.layout.activity_login, null, false)
            // passwordInput and phoneInput are both AppCompatEditText, so et_password must stay
            // before et_phone; swapping them would still compile.
            return LoginBinding(
                root as LinearLayout,
                requireView(root, R.id.countryCodePicker),
                requireView(root, R.id.et_password),
                requireView(root, R.id.et_phone),
                requireView(root, R.id.iv_toggle_password),
            )
        }
    }
}
