/*
 * Adds a 'data' object holding the job seeker subscription body, or null when missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class JobSeekerSubscribeJobCategoryResponse : BaseResponse() {

    @SerializedName("data")
    var data: JobSeekerSubscribeJobCategoryResponseBody? = null
}
