package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

/**
 * The reply data of a posted job: the id it was stored under.
 */
class AddPostJobVO {
    @SerializedName(value = "id")
    var id: Int? = 0
}
