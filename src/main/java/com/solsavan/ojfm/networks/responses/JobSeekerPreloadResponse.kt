/*
 * Parses 'data' into the same JobFilterPreloadVO type that JobFilterPreloadResponse uses.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.JobFilterPreloadVO

class JobSeekerPreloadResponse : BaseResponse() {
    @SerializedName("data")
    var data : JobFilterPreloadVO ?= null
}
