/*
 * Generic response with one 'data' object; the private setter keeps callers read-only while Gson
 * still fills the field by reflection.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

open class BaseObjectResponse<T> : BaseResponse() {
    @SerializedName("data")
    var data: T? = null
        private set
}
