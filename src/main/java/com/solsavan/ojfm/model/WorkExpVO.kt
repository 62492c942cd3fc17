/*
 * Gson maps one work-experience entry by its annotations, holding two numbered date pairs,
 * combined fromTo strings, separate year and month strings and a currentJob number.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class WorkExpVO {
    @b_2("workExperienceId")
    var workExperienceId: Int? = 0
    @b_2("workExperienceName")
    var workExperienceName: String? = ""
    @b_2("companyName")
    var companyName: String? = ""
    /**
     * The 1 and 2 sets are separate keys, and Gson fills each one independently.
     */
    @b_2("fromDate1")
    var fromDate1: String? = ""
    @b_2("toDate1")
    var toDate1: String? = ""
    @b_2("fromDate2")
    var fromDate2: String? = ""
    @b_2("toDate2")
    var toDate2: String? = ""
    @b_2("fromToDate1")
    var fromToDate1: String? = ""
    @b_2("fromToDate2")
    var fromToDate2: String? = ""
    @b_2("year")
    var year: String? = ""
    @b_2("month")
    var month: String? = ""
    @b_2("currentJob")
    var currentJob: Int? = 0
    @b_2("description")
    var description: String? = ""
}
