/*
 * Job category entry read through Gson, with counts of active jobs and CVs and two Boolean flags.
 * Absent keys fall back to 0, false or empty string.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class JobCategoryVO {

    @SerializedName(value = "id")
    var id: Int? = 0

    @SerializedName(value = "name")
    var name: String?= ""

    @SerializedName(value = "image")
    var image: String? = ""

    @SerializedName(value = "description")
    var description: String? = ""

    @SerializedName(value = "totalActiveJobsCount")
    var totalActiveJobsCount: Int? = 0

    @SerializedName(value = "totalCVsCount")
    var totalCVsCount: Int? = 0

    /**
     * Both flags are mutable vars, so code can change them after parsing, and Gson writes them
     * back out when the object is serialized.
     */
    @SerializedName(value = "subscribed")
    var subscribed: Boolean? = false

    @SerializedName(value = "selected")
    var selected: Boolean? = false
}
