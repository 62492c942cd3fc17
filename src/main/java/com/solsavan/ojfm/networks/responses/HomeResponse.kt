/*
 * Adds a 'data' object parsed as HomeVO, or null when missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.HomeVO

class HomeResponse : BaseResponse() {
    @SerializedName("data")
    var data: HomeVO? = null
}
