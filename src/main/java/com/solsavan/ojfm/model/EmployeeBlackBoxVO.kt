/*
 * Gson-mapped record for one blackbox entry, combining a navigation flag with the entry's text,
 * image and ids. Fields missing from the JSON keep the defaults false, 0 or empty string.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class EmployeeBlackBoxVO {
    /**
     * Gson matches the key string exactly as spelled, so the property can be renamed but the
     * annotation value must stay as it is.
     */
    @SerializedName(value = "goToBlackBoxSubscirbePage")
    var goToBlackBoxSubscirbePage: Boolean? = false

    @SerializedName(value = "id")
    var id: Int? = 0

    @SerializedName(value = "name")
    var name: String? = ""

    @SerializedName(value = "process")
    var process: String? = ""

    @SerializedName(value = "image")
    var image: String? = ""

    @SerializedName(value = "nrcNoForEmployee")
    var nrcNoForEmployee: String? = ""

    @SerializedName(value = "evidence")
    var evidence: String? = ""

    @SerializedName(value = "grievance")
    var grievance: String? = ""

    @SerializedName(value = "messageShort")
    var messageShort: String? = ""

    @SerializedName(value = "messageLong")
    var messageLong: String? = ""

    /**
     * An Int id, 0 when the key is absent, unlike the string fields around it.
     */
    @SerializedName(value = "postById")
    var postById: Int?=0

}
