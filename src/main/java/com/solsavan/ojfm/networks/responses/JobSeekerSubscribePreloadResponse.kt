/*
 * Adds a 'data' object parsed as JobseekerSubscribePreloadVO, or null when the key is missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.JobseekerSubscribePreloadVO

class JobSeekerSubscribePreloadResponse : BaseResponse() {
    @SerializedName("data")
    var data: JobseekerSubscribePreloadVO? = null
}
