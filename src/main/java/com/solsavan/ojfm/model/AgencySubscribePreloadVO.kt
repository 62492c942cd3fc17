/*
 * Bundles the job categories, payment methods, phone numbers and subscription plans with the
 * agency's own details and subscription state, all read by Gson as one object.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class AgencySubscribePreloadVO {
    /**
     * The four lists default to null, not empty, so callers must check each one before iterating,
     * while the scalar fields default to 0 or empty strings.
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

    @b_2("agencySubscribeId")
    var agencySubscribeId: Int? = 0

    @b_2("agencyName")
    var agencyName: String? = ""

    @b_2("licenseNo")
    var licenseNo: String? = ""

    @b_2("about")
    var about: String? = ""

    @b_2("address")
    var address: String? = ""
}
