/*
 * Adds a 'data' object parsed as JobDetailVO, or null when missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.JobDetailVO

class JobDetailResponse : BaseResponse() {
    @SerializedName("data")
    var data: JobDetailVO? = null
}
