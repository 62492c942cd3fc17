/*
 * Keeps the reply's "data" object as a nullable UpdateProfileVO, null when absent.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.UpdateProfileVO
import com.google.gson.annotations.SerializedName as b_2

class MyCVProfileResponse : BaseResponse() {
    @b_2("data")
    var data: UpdateProfileVO? = null
}
