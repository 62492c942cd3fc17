/*
 * Callbacks giving the change-password dialog the success reply, an invalid-session notice, or an
 * error.
 */
package views

import com.solsavan.ojfm.networks.responses.EmptyResponse

/**
 * The change-password dialog.
 */
interface PasswordChangeView {
    fun onPasswordChanged(response: EmptyResponse)
    fun showInvalidSession(message: String, details: String)
    fun showError(message: String, details: String)
}
