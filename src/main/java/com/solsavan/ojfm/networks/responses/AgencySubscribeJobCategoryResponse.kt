/*
 * Carries the base response fields plus a 'data' object holding the agency subscription body.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class AgencySubscribeJobCategoryResponse : BaseResponse() {
    @SerializedName("data")
    var data: AgencySubscribeJobCategoryResponseBody? = null
}
