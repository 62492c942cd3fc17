/*
 * Wraps one nullable jobId, defaulting to 0, that Gson writes as "jobId".
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName as b_2

class MyJobDetailRequest {
    @field:b_2("jobId")
    var jobId:Int?=0
}
