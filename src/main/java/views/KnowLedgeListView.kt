/*
 * Callbacks giving the knowledge list screen its list, an unauthorized notice, or an error.
 */
package views

import com.solsavan.ojfm.networks.responses.KnowLedgeListResponse

/**
 * The knowledge list screen.
 */
interface KnowLedgeListView {
    fun onKnowledgeListSuccess(response: KnowLedgeListResponse)
    fun onUnauthorized(message: String, code: String)
    fun showError(message: String, code: String)
}
