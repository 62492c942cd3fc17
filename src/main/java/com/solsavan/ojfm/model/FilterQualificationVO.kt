/*
 * Qualification filter option read from JSON through Gson, with id, name, description and a
 * Boolean status.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class FilterQualificationVO {
    @SerializedName(value = "id")
    var id: Int? = 0

    @SerializedName(value = "name")
    var name: String? = ""

    @SerializedName(value = "description")
    var description: String? = ""

    @SerializedName(value = "status")
    var status: Boolean? = false
}
