package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

/**
 * A job position a job seeker may prefer when subscribing.
 */
class PreferJobVO {
    @SerializedName(value = "id")
    var id: Int? = 0

    @SerializedName(value = "name")
    var name: String? = ""
}
