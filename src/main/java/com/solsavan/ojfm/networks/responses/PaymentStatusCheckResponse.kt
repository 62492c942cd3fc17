/*
 * Keeps the reply's "data" object as a nullable PaymentStatusCheckVO, null when the key is absent.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.PaymentStatusCheckVO
import com.google.gson.annotations.SerializedName as b_2

class PaymentStatusCheckResponse:BaseResponse() {
    @b_2("data")
    var data: PaymentStatusCheckVO?=null
}
