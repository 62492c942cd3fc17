package views

import com.solsavan.ojfm.networks.responses.EmptyResponse
import com.solsavan.ojfm.networks.responses.KnowLedgeDetailResponse

/**
 * The knowledge article screen: the article and the replies of liking and commenting.
 */
interface KnowledgeDetailView {
    fun showKnowledgeDetail(response: KnowLedgeDetailResponse)
    fun showResponse(response: EmptyResponse)
    fun showMessage(message: String, code: String)
    fun showError(message: String, code: String)
}
