/*
 * Bundles job search filters into one body for Gson: category and gender ids, keywords, experience
 * level, salary range, tab, sort order and page.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

/**
 * Salary bounds are strings that default to empty, and only pagination defaults to null.
 */
class JobWithFilterRequest(
    @SerializedName("categoryIds")
    var categoryIds: List<Long>? = ArrayList(),
    @SerializedName("keywords")
    var keywords: String? = "",
    @SerializedName("genderCodes")
    var genderCodes: List<Long>? = ArrayList(),
    @SerializedName("expLvlId")
    var expLvlId: Int? = 0,
    @SerializedName("salaryFrom")
    var salaryFrom: String? = "",
    @SerializedName("salaryTo")
    var salaryTo: String? = "",
    @SerializedName("tabNo")
    var tabNo : Int? = 0,
    @SerializedName("sortBy")
    var sortBy: Int? = 0,
    @SerializedName("pagination")
    var pagination: Int? = null,
)
