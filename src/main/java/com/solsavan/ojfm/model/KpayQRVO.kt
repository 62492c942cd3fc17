/*
 * Carries seven string fields that Gson parses from a JSON response, including amount, which stays
 * text here, and two separate QR path strings, qrPath and qrPath1.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class KpayQRVO {
    @SerializedName("invoiceNo")
    var invoiceNo: String? = ""

    @SerializedName("tranId")
    var tranId: String? = ""

    @SerializedName("amount")
    var amount: String? = ""

    @SerializedName("productDesc")
    var productDesc: String? = ""

    @SerializedName("qrPath")
    var qrPath: String? = ""

    @SerializedName("qrPath1")
    var qrPath1: String? = ""

    @SerializedName("custTranId")
    var custTranId: String? = ""

}
