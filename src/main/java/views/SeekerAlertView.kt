package views

import com.solsavan.ojfm.networks.responses.SeekerAlertResponse

/**
 * The seeker-alert list screen: a page of new candidates, an expired session, or an error.
 */
interface SeekerAlertView {
    fun onSeekerAlertLoaded(response: SeekerAlertResponse)
    fun onFailure(message: String, title: String?)
    fun onError(message: String, title: String?)
}
