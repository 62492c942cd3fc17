/*
 * Wraps the single Int jobId of the job being applied to.
 */
package com.solsavan.ojfm.networks.requests

data class ApplyJobRequest(
    val jobId: Int
)
