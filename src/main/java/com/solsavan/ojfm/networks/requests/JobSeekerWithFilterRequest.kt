/*
 * Bundles job seeker filter choices into one Gson-serialized body, with id lists for categories,
 * genders and qualifications.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

/**
 * Only pagination defaults to null; the lists default to empty ArrayLists and the other numbers to
 * zero.
 */
class JobSeekerWithFilterRequest (
    @SerializedName("categoryIds")
    var categoryIds: List<Long>? = ArrayList(),
    @SerializedName("genderCodes")
    var genderCodes : List<Long>? = ArrayList(),
    @SerializedName("expLvlId")
    var expLvlId : Int? = 0,
    @SerializedName("sortBy")
    var sortBy : Int? = 0,
    @SerializedName("pagination")
    var pagination : Int? = null,
    @SerializedName("qualificationIds")
    var qualificationIds: List<Long>? = ArrayList(),
)
