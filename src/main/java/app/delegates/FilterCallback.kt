package app.delegates

import com.solsavan.ojfm.model.JobSeekerListVO
import com.solsavan.ojfm.networks.requests.JobSeekerWithFilterRequest

/**
 * A job-seeker list: a candidate row was tapped, or a filter was applied.
 */
interface FilterCallback {
    fun onJobSeekerClicked(vo: JobSeekerListVO)
    fun onFilterApplied(request: JobSeekerWithFilterRequest)
}
