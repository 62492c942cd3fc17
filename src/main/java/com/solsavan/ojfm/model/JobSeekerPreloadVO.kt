/*
 * Has the same keys and types as JobFilterPreloadVO. Each list starts empty, so a missing key
 * leaves an empty list, while a JSON null leaves null.
 */
package com.solsavan.ojfm.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as b_2

class JobSeekerPreloadVO {
    @b_2("show")
    var show: Boolean? = false

    @b_2("jobCategoryResponseList")
    var jobCategoryResponseList: List<JobCategoryVO>? = ArrayList()

    @b_2("genderResponseList")
    var genderResponseList: List<FilterGenderVO>? = ArrayList()

    @b_2("sortByResponseList")
    var sortByResponseList: List<FilterVO>? = ArrayList()

    @b_2("experienceLevelList")
    var experienceLevelList: List<FilterExplvlVO>? = ArrayList()

    @b_2("qualificationList")
    var qualificationList: List<FilterQualificationVO>? = ArrayList()
}
