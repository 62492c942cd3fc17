/*
 * Wraps one required Long customerInfoId, serialized under that same key name.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

data class GetCompanyInformationRequest (


    @SerializedName("customerInfoId")
    val customerInfoId: Long
)
