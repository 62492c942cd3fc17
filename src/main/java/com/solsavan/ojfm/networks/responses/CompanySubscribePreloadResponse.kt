/*
 * Adds a 'data' object parsed as CompanySubscribePreloadVO, or null when missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.CompanySubscribePreloadVO

class CompanySubscribePreloadResponse : BaseResponse() {

    @SerializedName("data")
    var data: CompanySubscribePreloadVO? = null

}
