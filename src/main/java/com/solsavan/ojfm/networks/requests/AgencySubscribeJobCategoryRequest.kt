/*
 * Gathers a job category, menu type, plan, payment method, promo code and agency profile text into
 * one Gson-serialized body.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class AgencySubscribeJobCategoryRequest {

    /**
     * Unlike the other Int fields, id starts null rather than 0, so an unset id differs from zero.
     */
    @SerializedName("id")
    var id: Int? = null
    /**
     * Starts null, not empty, so callers must assign a list before reading it.
     */
    @SerializedName("phoneNumbers")
    var phoneNumbers: List<String>? = null
    @SerializedName("jobCategoryId")
    var jobCategoryId: Int? = 0
    @SerializedName("menuType")
    var menuType: Int? = 0
    @SerializedName("paymentMethodId")
    var paymentMethodId: Int? = 0
    @SerializedName("subscriptionPlanId")
    var subscriptionPlanId: Int? = 0
    @SerializedName("agencyName")
    var agencyName: String? = ""
    @SerializedName("about")
    var about: String? = ""
    @SerializedName("licenseNo")
    var licenseNo: String? = ""
    @SerializedName("address")
    var address: String? = ""
    @SerializedName("promoCode")
    var promoCode: String? = ""
}
