/*
 * Callbacks through which the agency subscribe screen receives its preload data, the job-category
 * subscription reply, or a message with its code.
 */
package views

import com.solsavan.ojfm.networks.responses.AgencySubscribeJobCategoryResponse
import com.solsavan.ojfm.networks.responses.AgencySubscribePreloadResponse

/**
 * The agency subscribe screen: the preload and the subscription replies.
 */
interface AgencySubscribeView {
    fun showPreloadData(response: AgencySubscribePreloadResponse)
    fun showJobCategories(response: AgencySubscribeJobCategoryResponse)
    fun showAlert(message: String, code: String)
    fun showErrorDialog(message: String, code: String)
    fun showError(message: String, code: String)
}
