/*
 * Carries the customer id to log out, which defaults to null, not zero.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class LogOutRequest (
    @SerializedName("customerId")
    var customerId : Int? = null
)
