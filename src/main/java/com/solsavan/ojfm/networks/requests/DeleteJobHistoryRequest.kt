/*
 * Carries one required jobHistoryId, typed as a string rather than a number.
 */
package com.solsavan.ojfm.networks.requests

data class DeleteJobHistoryRequest(
    val jobHistoryId:String
)
