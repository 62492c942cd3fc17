/*
 * Holds the change-password dialog's views and offers extra names for them. Every alias is a
 * getter returning one of the stored fields, so the aliases add no views or state.
 */
package app.ui.binding

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton

/** dialog_change_password: current, new and confirmed password, each with a show/hide eye. */
class ChangePasswordBinding(
    @JvmField val root: CardView,
    @JvmField val btnCancel: MaterialButton,
    @JvmField val btnSave: MaterialButton,
    @JvmField val etConfirmPassword: AppCompatEditText,
    @JvmField val etCurrentPassword: AppCompatEditText,
    @JvmField val etNewPassword: AppCompatEditText,
    @JvmField val ivShowConfirmPass: AppCompatImageView,
    @JvmField val ivShowCurrentPass: AppCompatImageView,
    @JvmField val ivShowNewPass: AppCompatImageView,
) {
    /**
     * Descriptive names for the three inputs. Each returns the same object as its et field.
     */
    val currentPasswordInput: AppCompatEditText get() = etCurrentPassword
    val newPasswordInput: AppCompatEditText get() = etNewPassword
    val confirmPasswordInput: AppCompatEditText get() = etConfirmPassword

    /** The new password and its eye. */
    val etPassword: AppCompatEditText get() = etNewPassword
    /**
     * passwordInput, etPassword, ivTogglePassword and passwordToggle all point at the new-password
     * input and its eye, never at the current or confirmed pair.
     */
    val passwordInput: AppCompatEditText get() = etNewPassword
    val ivTogglePassword: AppCompatImageView get() = ivShowNewPass
    val passwordToggle: AppCompatImageView get() = ivShowNewPass
}
