/*
 * Callbacks giving the black-box subscribe screen the subscription reply, a retryable error, or a
 * plain error.
 */
package views

import com.solsavan.ojfm.networks.responses.SubscribeBlackBoxResponse

/**
 * The black-box subscribe screen.
 */
interface SubscribeView {
    fun onSubscribeResponse(response: SubscribeBlackBoxResponse)
    fun showRetryError(message: String, code: String)
    fun showError(message: String, code: String)
}
