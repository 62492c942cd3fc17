/*
 * Carries the page number to request, starting at 1 when omitted.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class KnowLedgeListRequest (
    @SerializedName("pageNo")
    var pageNo : Int? = 1
)
