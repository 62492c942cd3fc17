/*
 * Collects company details, phone numbers and numeric choices of job category, menu type, payment
 * method and subscription plan into one mutable body that Gson serializes under the given names.
 * Properties are set one by one after construction.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class CompanySubscribeJobCategoryRequest {

    /**
     * Unlike the numeric ids below, starts as null rather than 0, so a default Gson instance
     * leaves it out until set.
     */
    @SerializedName("id")
    var id: Int? = null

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

    @SerializedName("companyName")
    var companyName: String? = ""

    @SerializedName("about")
    var about: String? = ""

    @SerializedName("webLink")
    var webLink: String? = ""

    @SerializedName("promoCode")
    var promoCode: String? = ""

    @SerializedName("address")
    var address: String? = ""


}
