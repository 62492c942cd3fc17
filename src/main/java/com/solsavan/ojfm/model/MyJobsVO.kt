package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a 0 or empty-string default. Each SerializedName key is given
 * explicitly, so renaming a property does not change its key.
 */
class MyJobsVO {
    @SerializedName("id")
    var id: Int? = 0

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("jobCategoryId")
    var jobCategoryId: Int? = 0

    @SerializedName("jobCategoryName")
    var jobCategoryName: String? = ""

    @SerializedName("companyId")
    var companyId: Int? = 0

    @SerializedName("companyName")
    var companyName: String? = ""

    @SerializedName("companyImage")
    var companyImage: String? = ""

    @SerializedName("agencyId")
    var agencyId: Int? = 0

    @SerializedName("agencyName")
    var agencyName: String? = ""

    @SerializedName("agencyImage")
    var agencyImage: String? = ""

    @SerializedName("salaryDesc")
    var salaryDesc: String? = ""

    @SerializedName("jobTypeId")
    var jobTypeId: Int? = 0

    @SerializedName("jobTypeName")
    var jobTypeName: String? = ""

    @SerializedName("stateId")
    var stateId: Int? = 0

    @SerializedName("stateName")
    var stateName: String? = ""

    @SerializedName("expired")
    var expired: Int? = 0
}
