/*
 * Gson-mapped pair of an integer id and a text string.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class MyCVExperienceVO {
    @SerializedName("id")
    var id: Int? = 0

    @SerializedName("text")
    var text: String? = ""
}
