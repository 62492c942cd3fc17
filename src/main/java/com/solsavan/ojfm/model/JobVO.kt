/*
 * Holds one entry of JobWithFilterVO's job list, bound by Gson through the annotation keys. It
 * carries a subset of JobDetailVO's fields under the same keys, without the address, descriptions,
 * lists or applied flag.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class JobVO {

    @b_2("id")
    var id : Int? = 0

    @b_2("name")
    var name : String? = ""

    @b_2("jobCategoryId")
    var jobCategoryId : Int? = 0

    @b_2("jobCategoryName")
    var jobCategoryName : String? = ""

    @b_2("companyId")
    var companyId : Int? = 0

    @b_2("companyName")
    var companyName : String? = ""

    @b_2("companyImage")
    var companyImage : String? = ""

    @b_2("agencyId")
    var agencyId : Int? = 0

    @b_2("agencyName")
    var agencyName : String? = ""

    @b_2("agencyImage")
    var agencyImage : String? = ""

    @b_2("salaryDesc")
    var salaryDesc : String? = ""

    @b_2("jobTypeId")
    var jobTypeId : Int? = 0

    @b_2("jobTypeName")
    var jobTypeName : String? = ""

    @b_2("stateId")
    var stateId : Int? = 0

    @b_2("stateName")
    var stateName : String? = ""

    @b_2("about")
    var about : String? = ""

    /**
     * fromDate and toDate stay raw strings, and nothing here parses or compares them.
     */
    @b_2("fromDate")
    var fromDate : String? = ""

    @b_2("toDate")
    var toDate : String? = ""
}
