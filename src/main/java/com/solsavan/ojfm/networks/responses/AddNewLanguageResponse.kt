/*
 * Reads 'data' as a list of MyCVNewLanguageVO, left as an empty list when the key is missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.MyCVNewLanguageVO

class AddNewLanguageResponse : BaseResponse() {
    @SerializedName("data")
    var data: List<MyCVNewLanguageVO> = mutableListOf()
}
