/*
 * Callbacks giving the home screen its loaded data or an error message.
 */
package views

import com.solsavan.ojfm.networks.responses.HomeResponse

/**
 * The home screen.
 */
interface HomeView {
    fun onHomeLoaded(response: HomeResponse)
    fun showError(message: String, details: String)
    fun onFailure(message: String, details: String)
}
