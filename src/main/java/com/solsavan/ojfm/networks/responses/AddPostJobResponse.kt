/*
 * Adds a 'data' object parsed as AddPostJobVO, or null when the key is missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.AddPostJobVO

class AddPostJobResponse : BaseResponse() {
    @SerializedName("data")
    var data: AddPostJobVO? = null
}
