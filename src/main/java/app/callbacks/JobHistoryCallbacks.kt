package app.callbacks

import com.solsavan.ojfm.networks.requests.AddEditJobHistoryRequest

/**
 * The job-history dialog's host: the job history to save.
 */
interface JobHistoryCallbacks {
    fun saveJobHistory(request: AddEditJobHistoryRequest)
}
