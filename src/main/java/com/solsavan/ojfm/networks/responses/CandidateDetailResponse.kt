/*
 * Adds a 'data' object parsed as CandidateDetailVO, or null when the key is missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.CandidateDetailVO

class CandidateDetailResponse : BaseResponse() {
    @SerializedName("data")
    var data: CandidateDetailVO? = null
}
