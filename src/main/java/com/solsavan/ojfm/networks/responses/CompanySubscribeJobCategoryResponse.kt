/*
 * Adds a 'data' object holding the company subscription body.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class CompanySubscribeJobCategoryResponse : BaseResponse() {
    @SerializedName("data")
    var data: CompanySubscribeJobCategoryResponseBody? = null
}
