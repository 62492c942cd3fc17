/*
 * Adds a 'data' object parsed into DeleteJobHistoryResponseBody, or null when missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class DeleteJobHistoryResponse : BaseResponse() {
    @SerializedName("data")
    var data: DeleteJobHistoryResponseBody? = null
}
