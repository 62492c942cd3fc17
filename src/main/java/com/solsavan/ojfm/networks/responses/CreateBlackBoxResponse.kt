/*
 * Adds a 'data' object parsed into CreateBlackBoxResponseBody, or null when missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class CreateBlackBoxResponse : BaseResponse() {
    @SerializedName("data")
    var data: CreateBlackBoxResponseBody? = null
}
