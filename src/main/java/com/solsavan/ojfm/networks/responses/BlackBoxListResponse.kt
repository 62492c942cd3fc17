/*
 * Adds a 'data' object parsed into BlackBoxListResponseBody, or null when the key is missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class BlackBoxListResponse : BaseResponse() {
    @SerializedName("data")
    var data : BlackBoxListResponseBody ?= null
}
