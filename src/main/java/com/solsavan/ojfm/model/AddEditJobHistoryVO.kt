/*
 * Immutable bundle of one job-history entry's values, where every field is required except
 * freshJob, which defaults to 0.
 */
package com.solsavan.ojfm.model

data class AddEditJobHistoryVO(
    val companyName: String,
    val currentJob: Int,
    val fromDate: String,
    val jobDesc: String,
    val jobHistoryId: Int,
    val jobPosition: String,
    val periodMonth: String,
    val periodYear: String,
    var freshJob: Int = 0
)
