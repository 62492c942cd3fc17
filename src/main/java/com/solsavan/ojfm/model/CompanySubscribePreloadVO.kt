/*
 * Groups four option lists (job categories, payment methods, phone numbers and subscription plans)
 * with an expired value, a subscription id and company text, all read from JSON keys of matching
 * names.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class CompanySubscribePreloadVO {

    /**
     * The four lists start null rather than empty, so readers must handle null when a key is
     * absent.
     */
    @b_2("jobCategoryResponseList")
    var jobCategoryResponseList: List<PostJobCategoryVO>? = null

    @b_2("paymentMethodResponseList")
    var paymentMethodResponseList: List<AgencyPaymentVO>? = null

    @b_2("phoneNumbers")
    var phoneNumbers: List<String>? = null

    @b_2("subscriptionPlanResponseList")
    var subscriptionPlanResponseList: List<AgencySubscriptionVO>? = null

    @b_2("expired")
    var expired: Int? = 0

    @b_2("companySubscribeId")
    var companySubscribeId: Int? = 0

    @b_2("companyName")
    var companyName: String? = ""

    @b_2("about")
    var about: String? = ""

    @b_2("webLink")
    var webLink: String? = ""

    @b_2("address")
    var address: String? = ""

}
