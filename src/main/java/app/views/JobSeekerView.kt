/*
 * Declares the callbacks a job seeker list screen receives: two take the preload and filtered
 * responses, and two take message strings, one with a nullable url and one with a non-null
 * errorUrl.
 */
package app.views

import com.solsavan.ojfm.networks.responses.JobSeekerPreloadResponse
import com.solsavan.ojfm.networks.responses.JobSeekerWithFilterResponse

/**
 * The job seeker list screen.
 */
interface JobSeekerView {
    fun onPreloadLoaded(response: JobSeekerPreloadResponse)
    fun onJobSeekersLoaded(response: JobSeekerWithFilterResponse)
    fun showError(message: String, url: String?)
    fun onFailure(error: String, errorUrl: String)
}
