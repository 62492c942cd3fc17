/*
 * Callbacks giving the candidate detail screen the loaded detail, a retryable error, or a plain
 * error.
 */
package views

import com.solsavan.ojfm.networks.responses.CandidateDetailResponse

/**
 * The candidate detail screen.
 */
interface CandidateDetailView {
    fun showCandidateDetail(response: CandidateDetailResponse)
    fun showRetryError(message: String, code: String)
    fun showError(message: String, code: String)
}
