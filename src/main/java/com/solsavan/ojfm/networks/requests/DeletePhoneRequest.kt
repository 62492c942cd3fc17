/*
 * Gson body holding a single seq string that defaults to empty.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class DeletePhoneRequest {

    @SerializedName("seq")
    var seq: String? = ""

}
