/*
 * Adds a 'data' object parsed into CreateWhiteBoxResponseBody, or null when missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class CreateWhiteBoxResponse : BaseResponse() {
    @SerializedName("data")
    var data: CreateWhiteBoxResponseBody? = null
}
