/*
 * Education entry built for JSON exchange through Gson, with each property tied to the JSON key
 * named in its SerializedName. The class has a no-argument constructor, so any key missing from
 * parsed JSON leaves that field at its initializer value.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class EducationRequestVO {
    @SerializedName(value = "educationId")
    var educationId: Int? = 0

    @SerializedName(value = "degreeName")
    var degreeName: String? = ""

    @SerializedName(value = "schoolName")
    var schoolName: String? = ""

    @SerializedName(value = "yearOfGraduation")
    var yearOfGraduation: String? = ""

    @SerializedName(value = "year")
    var year: String? = ""

    @SerializedName(value = "month")
    var month: String? = ""

    /**
     * An Int rather than a Boolean, so the JSON carries a number here, 0 by default.
     */
    @SerializedName(value = "currentStudying")
    var currentStudying: Int? = 0

    @SerializedName(value = "qualificationId")
    var qualificationId: Int? = 0
}
