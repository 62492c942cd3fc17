/*
 * Takes the replies for picking a state and township: the combined data, one state's townships, a
 * message, an expired session, or an error.
 */
package app.network.contracts

import com.solsavan.ojfm.networks.responses.StateAndTownshipResponse
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse

/**
 * The register screens: the states and townships.
 */
interface StateAndTownshipView {
    fun showStateAndTownship(response: StateAndTownshipResponse)
    fun onStateTownshipsLoaded(response: TownshipByStateIdResponse)
    fun showMessage(message: String, code: String)
    fun onSessionExpired(message: String, code: String)
    /**
     * Errors may arrive through showError or onError, so an implementer has to handle both.
     */
    fun showError(message: String, code: String)
    fun onError(errorMessage: String, responseCode: String)
}
