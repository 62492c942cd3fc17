/*
 * Holds login credentials and device details: a phone number with a separate country code, a
 * password, a device type and a device token.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

/**
 * Device type defaults to 1, while every string defaults to empty.
 */
class LoginRequest (
    @SerializedName("phoneNo")
    var phoneNo : String? = "",
    @SerializedName("countryCode")
    var countryCode : String? = "",
    @SerializedName("password")
    var password : String? = "",
    @SerializedName("deviceType")
    var deviceType : Int? = 1,
    @SerializedName("deviceToken")
    var deviceToken : String? = ""
)
