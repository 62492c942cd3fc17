/*
 * Holds a reply's JSON "data" object as a nullable KnowLedgeDetailVO, which stays null when the
 * key is absent.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.KnowLedgeDetailVO
import com.google.gson.annotations.SerializedName as b_2

class KnowLedgeDetailResponse:BaseResponse() {
    @b_2("data")
    var data: KnowLedgeDetailVO? = null
}
