/*
 * Experience-level filter option read from JSON through Gson.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class FilterExplvlVO{
    @SerializedName(value = "id")
    var id: Int? = 0

    @SerializedName(value = "name")
    var name: String?= ""

    /**
     * The JSON key description fills the property named experience.
     */
    @SerializedName(value = "description")
    var experience: String?= ""
}
