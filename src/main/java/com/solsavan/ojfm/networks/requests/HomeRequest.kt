/*
 * Sends device type, device token and language type, with both numeric fields defaulting to 1 and
 * the token to empty.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class HomeRequest(

    @SerializedName("deviceType")
    var deviceType: Int? = 1,

    @SerializedName("deviceToken")
    var deviceToken: String? = "",

    @SerializedName("languageType")
    var languageType: Int? = 1

)
