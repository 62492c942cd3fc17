/*
 * Gender filter option read from JSON through Gson.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class FilterGenderVO{
    /**
     * The JSON key code is stored in the property named id.
     */
    @SerializedName(value = "code")
    var id: Int? = 0

    @SerializedName(value = "name")
    var name: String?= ""

    @SerializedName(value = "status")
    var status: Boolean?= false
}
