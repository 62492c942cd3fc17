/*
 * Reads a numeric 'id', which stays 1 when the key is absent.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class CreateWhiteBoxResponseBody {
    @SerializedName("id")
    var id: Int? = 1
}
