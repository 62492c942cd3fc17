/*
 * Carries invoice, transaction, amount, QR path and status strings that Gson fills from the
 * matching JSON keys.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class PaymentStatusCheckVO {
    @SerializedName("invoiceNo")
    var invoiceNo: String? = ""

    @SerializedName("tranId")
    var tranId: String? = ""

    /**
     * The amount is a string, so callers must parse it before doing arithmetic.
     */
    @SerializedName("amount")
    var amount: String? = ""

    @SerializedName("productDesc")
    var productDesc: String? = ""

    @SerializedName("qrPath")
    var qrPath: String? = ""

    @SerializedName("paymentStatus")
    var paymentStatus: String? = ""

    @SerializedName("custTranId")
    var custTranId: String? = ""
}
