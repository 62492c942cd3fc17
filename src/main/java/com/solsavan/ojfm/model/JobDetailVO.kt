/*
 * Holds one job's full details as Gson binds them, with each property matched to the JSON key in
 * its annotation. The class has a no-argument constructor, so a property keeps its initial value
 * when its key is missing, and an explicit JSON null overwrites that value. Ids sit beside their
 * display names, and contacts are nested ContactInfoVO objects.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class JobDetailVO {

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

    @b_2("address")
    var address : String? = ""

    @b_2("experienceLvlId")
    var experienceLvlId : Int? = 0

    @b_2("experienceName")
    var experienceName : String? = ""

    @b_2("qualificationId")
    var qualificationId : Int? = 0

    @b_2("qualificationName")
    var qualificationName : String? = ""

    @b_2("salaryDesc")
    var salaryDesc : String? = ""

    @b_2("fbShareUrl")
    var fbShareUrl : String? = ""

    /**
     * Dates arrive and stay as plain strings, and nothing here parses them or checks their range.
     */
    @b_2("fromDate")
    var fromDate : String? = ""

    @b_2("toDate")
    var toDate : String? = ""

    @b_2("jobTypeId")
    var jobTypeId : Int? = 0

    @b_2("jobTypeName")
    var jobTypeName : String? = ""

    @b_2("stateId")
    var stateId : Int? = 0

    @b_2("stateName")
    var stateName : String? = ""

    @b_2("jobDescription")
    var jobDescription : String? = ""

    @b_2("jobRequirements")
    var jobRequirements : String? = ""

    @b_2("about")
    var about : String? = ""

    @b_2("appliedFlag")
    var appliedFlag : Boolean? = false

    /**
     * Unlike the other fields, the lists start as null, so a response without these keys leaves
     * null rather than an empty list.
     */
    @b_2("highlights")
    var highlights : List<String>? = null

    @b_2("benefits")
    var benefits : List<String>? = null

    @b_2("careerOppourtunities")
    var careerOppourtunities : List<String>? = null

    @b_2("contactPersonInfoList")
    var contactPersonInfoList : List<ContactInfoVO>? = null
}
