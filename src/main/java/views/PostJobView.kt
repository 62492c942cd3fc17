package views

import com.solsavan.ojfm.networks.responses.AddPostJobResponse
import com.solsavan.ojfm.networks.responses.EmptyResponse
import com.solsavan.ojfm.networks.responses.MyJobDetailResponse
import com.solsavan.ojfm.networks.responses.MyJobsPreloadResponse

/**
 * The post-job screen: its preload, the job it edits, the saved job and its contact edits.
 */
interface PostJobView {
    fun onMyJobsPreload(response: MyJobsPreloadResponse)
    fun onJobDetailLoaded(response: MyJobDetailResponse)
    fun onAddPostJobSuccess(response: AddPostJobResponse)
    fun onContactEdited(response: EmptyResponse)
    fun onEmptyResult(response: EmptyResponse)
    fun onUnauthorized(message: String, code: String)
    fun showAuthError(message: String, code: String)
    fun showErrorDialog(message: String, code: String)
    fun showError(message: String, code: String)
}
