package views

import com.solsavan.ojfm.networks.responses.JobSeekerSubscribeJobCategoryResponse
import com.solsavan.ojfm.networks.responses.JobSeekerSubscribePreloadResponse
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse

/**
 * The job seeker subscribe screen: the preload, the townships of a state and the subscription reply.
 */
interface JobSeekerSubscribeView {
    fun onPreloadLoaded(response: JobSeekerSubscribePreloadResponse)
    fun onTownshipsLoaded(response: TownshipByStateIdResponse)
    fun onPaymentResponse(response: JobSeekerSubscribeJobCategoryResponse)
    fun onFailure(message: String, messageBody: String)
    fun showError(message: String, messageBody: String)
}
