/*
 * Callbacks giving the job detail screen the job, a message, or an error.
 */
package views

import com.solsavan.ojfm.networks.responses.JobDetailResponse

/**
 * The job detail screen.
 */
interface JobDetailView {
    fun showJobDetail(response: JobDetailResponse)
    fun showMessage(message: String, code: String)
    fun showError(message: String, code: String)
}
