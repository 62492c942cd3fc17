package views

import com.solsavan.ojfm.networks.responses.EmptyResponse

/**
 * A screen told of an empty reply.
 */
interface ResponseView {
    fun showEmptyResponse(response: EmptyResponse)
    fun showEmptyResponseData(response: EmptyResponse)
    fun showRetryError(message: String, code: String)
    fun showError(message: String, code: String)
}
