/*
 * Holds the agency subscription result: an optional KpayQRVO object plus id, payment HTML and
 * referral URL strings, each starting as an empty string and kept that way when its key is absent.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.KpayQRVO

class AgencySubscribeJobCategoryResponseBody {
    @SerializedName("kPAYQrResponse")
    var kPAYQrResponse: KpayQRVO? = null

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("paymentHtmlResponse")
    var paymentHtmlResponse: String? = ""

    @SerializedName("paymentReferalUrlResponse")
    val paymentReferalUrlResponse : String ?= ""
}
