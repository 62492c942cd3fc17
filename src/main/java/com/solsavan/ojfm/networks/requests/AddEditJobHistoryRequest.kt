/*
 * Carries one job-history entry as required strings plus the Int freshJob, for adding or editing
 * it.
 */
package com.solsavan.ojfm.networks.requests

data class AddEditJobHistoryRequest(
    val companyName: String,
    val currentJob: String,
    val fromDate: String,
    val jobDesc: String,
    val jobHistoryId: String,
    val jobPosition: String,
    val periodMonth: String,
    val periodYear: String,
    val toDate: String,
    val freshJob:Int
)
