/*
 * Adds a 'data' object parsed as CVFormVO, or null when the key is missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.CVFormVO

class CVFormUploadResponse : BaseResponse() {
    @SerializedName("data")
    var data: CVFormVO? = null
}
