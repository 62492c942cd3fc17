package views

import com.solsavan.ojfm.networks.responses.ApplyJobResponse

/**
 * The job detail screen: the reply of applying to the job.
 */
interface ApplyJobView {
    fun onApplyJobSuccess(response: ApplyJobResponse)
    fun onSessionExpired(message: String, code: String)
    fun onError(errorMessage: String, responseCode: String)
}
