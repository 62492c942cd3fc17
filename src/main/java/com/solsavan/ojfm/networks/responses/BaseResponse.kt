/*
 * Shared response fields; getApiErrorJsonData reads them, treating responseCode "1001" specially
 * and preferring the first errorList message.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

open class BaseResponse {


    @SerializedName("responseCode")
    var responseCode: String? = null

    @SerializedName("responseMessage")
    var responseMessage: String? = null

    /**
     * The JSON key 'errorList' binds to the property named error.
     */
    @SerializedName("errorList")
    var error: MutableList<BaseError>? = mutableListOf()
}
