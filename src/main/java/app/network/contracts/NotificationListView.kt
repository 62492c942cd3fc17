/*
 * Delivers the notification list load result to its screen: the list, an expired session, or an
 * error with its code.
 */
package app.network.contracts

import com.solsavan.ojfm.networks.responses.NotificationResponse

/**
 * The notification list screen.
 */
interface NotificationListView {
    fun onNotificationsLoaded(response: NotificationResponse)
    fun onSessionExpired(message: String, code: String)
    fun onError(errorMessage: String, responseCode: String)
}
