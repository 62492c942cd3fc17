/*
 * Carries one job id, serialized by Gson under the JSON key jobId.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class JobDetailRequest (
    @SerializedName("jobId")
    var jobId : Int? = 0
)
