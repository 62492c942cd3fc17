package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

/**
 * A language or skill proficiency level.
 */
class ProficiencyVO {
    @SerializedName(value = "code")
    var code: Int? = 0

    @SerializedName(value = "description")
    var description: String? = ""
}
