/*
 * Work experience entry sent or read as JSON through Gson, with dates, a year and month pair, and
 * a current-job flag.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class ExperienceRequestVO {
    /**
     * Defaults to null rather than 0, and Gson omits null fields when serializing by default, so
     * an entry without an id leaves out this key.
     */
    @SerializedName(value = "workExperienceId")
    var workExperienceId: Int? = null

    @SerializedName(value = "workExperienceName")
    var workExperienceName: String? = ""


    @SerializedName(value = "companyName")
    var companyName: String? = ""

    @SerializedName(value = "fromDate")
    var fromDate: String? = ""

    @SerializedName(value = "toDate")
    var toDate: String? = ""

    @SerializedName(value = "year")
    var year: String? = ""

    @SerializedName(value = "month")
    var month: String? = ""

    /**
     * Numeric flag, not a Boolean, with a default of 0.
     */
    @SerializedName(value = "currentJob")
    var currentJob: Int? = 0

    @SerializedName(value = "description")
    var description: String? = ""
}
