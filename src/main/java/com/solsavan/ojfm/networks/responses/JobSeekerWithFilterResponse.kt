/*
 * Adds a 'data' object parsed as JobSeekerVO, or null when the key is missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.JobSeekerVO

class JobSeekerWithFilterResponse : BaseResponse() {
    @SerializedName("data")
    var data: JobSeekerVO? = null
}
