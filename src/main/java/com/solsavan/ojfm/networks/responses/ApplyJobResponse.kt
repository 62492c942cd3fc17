/*
 * Wraps the base response fields with a 'data' object parsed into ApplyJobResponseBody.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class ApplyJobResponse : BaseResponse() {
    @SerializedName("data")
    var data: ApplyJobResponseBody? = null
}
