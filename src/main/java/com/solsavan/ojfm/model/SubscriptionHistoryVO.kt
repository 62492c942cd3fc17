/*
 * Gson maps one subscription-history record onto these properties by the annotated keys; a key
 * absent from the JSON leaves the property at its initial value.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class SubscriptionHistoryVO {
    @b_2("jobCategory")
    var jobCategory: String? = ""
    @b_2("paymentMethodName")
    var paymentMethodName: String? = ""
    @b_2("planName")
    var planName: String? = ""
    @b_2("description")
    var description: String? = ""
    @b_2("memberFees")
    var memberFees: String? = ""
    @b_2("expiredTimeUI")
    var expiredTimeUI: String? = ""
    @b_2("createdTimeUI")
    var createdTimeUI: String? = ""
    @b_2("expired")
    var expired: String? = ""
    @b_2("paymentStatusDesc")
    var paymentStatusDesc: String? = ""
    /**
     * Starts at 1, so an omitted key reads as status 1.
     */
    @b_2("status")
    var status: Int? = 1
    @b_2("qrPath")
    var qrPath: String? = ""
    @b_2("tranId")
    var tranId: String? = ""
}
