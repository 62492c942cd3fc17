/*
 * Holds one agency job listing read by Gson, where each field is a nullable String or Int that
 * defaults to empty or zero.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class AgencyJobVO {
    @b_2("id")
    var id: Int? = 0

    /**
     * These JSON keys are snake_case, unlike the camelCase keys in the other models.
     */
    @b_2("job_category")
    var job_category: String? = ""

    @b_2("job_type")
    var job_type: String? = ""

    @b_2("company_name")
    var company_name: String? = ""

    @b_2("salary")
    var salary: String? = ""

    @b_2("job_time")
    var job_time: String? = ""

    @b_2("job_location")
    var job_location: String? = ""
}
