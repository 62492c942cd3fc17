/*
 * Adds a 'data' object parsed as AgencySubscribePreloadVO, or null when the key is missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.AgencySubscribePreloadVO

class AgencySubscribePreloadResponse : BaseResponse() {
    @SerializedName("data")
    var data: AgencySubscribePreloadVO? = null
}
