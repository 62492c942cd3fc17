/*
 * Adds a 'data' object parsed as JobFilterPreloadVO, or null when the key is missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.JobFilterPreloadVO

class JobFilterPreloadResponse : BaseResponse() {
    @SerializedName("data")
    var data: JobFilterPreloadVO? = null
}
