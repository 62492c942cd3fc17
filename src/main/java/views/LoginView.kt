/*
 * Callbacks giving the login screen the login reply or an error.
 */
package views

import com.solsavan.ojfm.networks.responses.LoginResponse

/**
 * The login screen.
 */
interface LoginView {
    fun onLogin(response: LoginResponse)
    fun showAuthError(message: String, code: String)
    fun showError(message: String, code: String)
}
