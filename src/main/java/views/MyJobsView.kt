package views

import com.solsavan.ojfm.networks.responses.EmptyResponse
import com.solsavan.ojfm.networks.responses.MyJobsResponse

/**
 * The my-jobs screen: the list of my posted jobs and the reply of deleting one.
 */
interface MyJobsView {
    fun showMyJobs(response: MyJobsResponse)
    fun showMyJobs(response: EmptyResponse)
    fun showAlert(message: String, code: String)
    fun showErrorDialog(message: String, code: String)
    fun showError(message: String, code: String)
}
