/*
 * Adds a data payload to BaseResponse that holds a PreloadMyCVVO, which stays null if the key is
 * absent.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.PreloadMyCVVO

class PreloadMyCVResponse: BaseResponse() {

    @SerializedName("data")
    var data: PreloadMyCVVO? = null
}
