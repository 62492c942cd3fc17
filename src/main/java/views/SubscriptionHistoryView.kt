/*
 * Callbacks giving the subscription history screen its list, an unauthorized notice, or an error
 * with its code.
 */
package views

import com.solsavan.ojfm.networks.responses.SubscriptionHistoryResponse

/**
 * The subscription history screen.
 */
interface SubscriptionHistoryView {
    fun onSubscriptionHistorySuccess(response: SubscriptionHistoryResponse)
    fun onUnauthorized(message: String, code: String)
    fun showError(message: String, code: String)
}
