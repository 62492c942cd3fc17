/*
 * Generic response whose 'data' is a list, which stays empty when the key is absent.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class BaseObjectListResponse<T> : BaseResponse() {
    @SerializedName("data")
    val data: MutableList<T> = mutableListOf()
}
