/*
 * Holds one job history entry, with equality and copy provided by the data class.
 */
package com.solsavan.ojfm.model

/**
 * Only freshJob and freshJobDesc are var with defaults, so callers may omit them at construction
 * and change them afterwards.
 */
data class MyCVJobHistoryVO(
    val companyName: String,
    val description: String,
    val from: String,
    val from1: String,
    val from2: String,
    val fromToDateDesc1: String,
    val fromToDateDesc2: String,
    val fromToDateDesc3: String,
    val id: Int,
    val month: Int,
    val name: String,
    val to: String,
    val to1: String,
    val to2: String,
    val presentJob: Int,
    val year: Int,
    var freshJob: Int =0,
    var freshJobDesc: String = ""
)
