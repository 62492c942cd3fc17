package views

import com.solsavan.ojfm.networks.responses.EmptyResponse

/**
 * The account screen: the reply of logging out.
 */
interface EmptyResponseListener {
    fun onLogoutSuccess(response: EmptyResponse)
    fun showInvalidSession(message: String, details: String)
    fun showError(message: String, details: String)
}
