/*
 * Carries filter values and a page number for a subscription history request; Gson writes each
 * field under the key named in its annotation.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName as b_2

class SubscriptionHistoryRequest(
    @b_2("jobCateogryId") var jobCateogryId: String? = "",
    @b_2("fromDate") var fromDate: String? = "",
    @b_2("toDate") var toDate: String? = "",
    @b_2("paymentMethodId") var paymentMethodId: String? = "",
    @b_2("subscriptionPlanId") var subscriptionPlanId: String? = "",
    @b_2("status") var status: String? = "",
    @b_2("pageNo") var pageNo: Int? = 0,
)
