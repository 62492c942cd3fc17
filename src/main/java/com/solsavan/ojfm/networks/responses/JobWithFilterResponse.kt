/*
 * Adds a 'data' object parsed as JobWithFilterVO, or null when the key is missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.JobWithFilterVO

class JobWithFilterResponse : BaseResponse() {
    @SerializedName("data")
    var data: JobWithFilterVO? = null
}
