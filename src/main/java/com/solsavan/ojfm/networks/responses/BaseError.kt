/*
 * One entry of 'errorList'; getApiErrorJsonData returns the errorMessage of only the first entry.
 */
package com.solsavan.ojfm.networks.responses

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class BaseError : Serializable {
    @SerializedName("errorMessage")
    var errorMessage: String? = null

    @SerializedName("fieldCode")
    var fieldCode: String? = null
}
