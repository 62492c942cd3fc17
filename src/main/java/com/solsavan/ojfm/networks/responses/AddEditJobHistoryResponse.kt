/*
 * Adds to the base response a 'data' object parsed as AddEditJobHistoryVO, or null when the key is
 * missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.AddEditJobHistoryVO

class AddEditJobHistoryResponse : BaseResponse() {
    @SerializedName("data")
    var data: AddEditJobHistoryVO? = null
}
