/*
 * Delivers one notification's load result to its screen: the detail, an expired session, or an
 * error, each with non-null strings.
 */
package app.network.contracts

import com.solsavan.ojfm.networks.responses.NotificationDetailResponse

/**
 * The notification detail of the notification screen.
 */
interface NotificationDetailView {
    fun onNotificationDetailLoaded(response: NotificationDetailResponse)
    fun onSessionExpired(message: String, code: String)
    fun onError(errorMessage: String, responseCode: String)
}
