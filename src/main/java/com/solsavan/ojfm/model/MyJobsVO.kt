package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every property is nullable with a 0 or empty-string default. Each JsonField key is given
 * explicitly, so renaming a property does not change its key.
 */
class MyJobsVO {
    @JsonField("id")
    var id: Int? = 0

    @JsonField("name")
    var name: String? = ""

    @JsonField("jobCategoryId")
    var jobCategoryId: Int? = 0

    @JsonField("jobCategoryName")
    var jobCategoryName: String? = ""

    @JsonField("companyId")
    var companyId: Int? = 0

    @JsonField("companyName")
    var companyName: String? = ""

    @JsonField("companyImage")
    var companyImage: String? = ""

    @JsonField("agencyId")
    var agencyId: Int? = 0

    @JsonField("agencyName")
    var agencyName: String? = ""

    @JsonField("agencyImage")
    var agencyImage: String? = ""

    @JsonField("salaryDesc")
    var salaryDesc: String? = ""

    @JsonField("jobTypeId")
    var jobTypeId: Int? = 0

    @JsonField("jobTypeName")
    var jobTypeName: String? = ""

    @JsonField("stateId")
    var stateId: Int? = 0

    @JsonField("stateName")
    var stateName: String? = ""

    @JsonField("expired")
    var expired: Int? = 0
}
