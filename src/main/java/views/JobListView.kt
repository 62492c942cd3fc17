package views

import com.solsavan.ojfm.networks.requests.JobWithFilterRequest
import com.solsavan.ojfm.networks.responses.JobFilterPreloadResponse
import com.solsavan.ojfm.networks.responses.JobWithFilterResponse

/**
 * A job list screen: the filter choices, the job list and the filter the dialog applies.
 */
interface JobListView {
    fun onPreloadResponse(response: JobFilterPreloadResponse)
    fun onJobsResponse(response: JobWithFilterResponse)
    fun onFilterApplied(request: JobWithFilterRequest)
    fun showError(message: String, tag: String?)
    fun onFailure(errorMessage: String, threat: String?)
}
