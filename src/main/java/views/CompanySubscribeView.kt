package views

import com.solsavan.ojfm.networks.responses.CompanySubscribeJobCategoryResponse
import com.solsavan.ojfm.networks.responses.CompanySubscribePreloadResponse

/**
 * The company subscribe screen: the preload and the subscription replies.
 */
interface CompanySubscribeView {
    fun onPreloadLoaded(response: CompanySubscribePreloadResponse)
    fun onJobCategorySubscribed(response: CompanySubscribeJobCategoryResponse)
    fun showErrorDialog(message: String, code: String)
    fun showError(message: String, code: String)
}
