/*
 * Carries a numeric device type and a token string for a device update request.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName as b_2

class UpdateDeviceTypeAndTokenRequest(
    @b_2("deviceType") var deviceType: Int? = 0,
    @b_2("deviceToken") var deviceToken: String? = ""
)
