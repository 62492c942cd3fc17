/*
 * Adds a 'data' object parsed as ProfileVO, or null when missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.ProfileVO

class GetProfileResponse : BaseResponse() {
    @SerializedName("data")
    var data: ProfileVO? = null
}
