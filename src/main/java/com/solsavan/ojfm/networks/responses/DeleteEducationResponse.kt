/*
 * Reads 'data' as a list of EducationVO, left empty when the key is missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.EducationVO

class DeleteEducationResponse : BaseResponse() {
    @SerializedName("data")
    val data: MutableList<EducationVO> = mutableListOf()
}
