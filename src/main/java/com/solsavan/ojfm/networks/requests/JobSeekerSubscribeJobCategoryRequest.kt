/*
 * Gathers a job seeker's subscription details into one mutable body for Gson: personal data,
 * education and experience lists, phone numbers, location ids, plan, payment method and promo
 * code.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.EducationRequestVO
import com.solsavan.ojfm.model.ExperienceRequestVO

/**
 * There are no constructor arguments, so callers assign each property after creating the object.
 */
class JobSeekerSubscribeJobCategoryRequest() {


    /**
     * The education list, the experience list and the phone numbers default to null, not to empty
     * lists.
     */
    @SerializedName("educationRequestList")
    var educationRequestList : List<EducationRequestVO>? = null

    @SerializedName("experienceRequestList")
    var experienceRequestList : List<ExperienceRequestVO>? = null

    @SerializedName("phoneNumbers")
    var phoneNumbers : List<String>? = null

    @SerializedName("id")
    var id : Int? = 0

    @SerializedName("jobCategoryId")
    var jobCategoryId : Int? = 0

    @SerializedName("menuType")
    var menuType : Int? = 0

    @SerializedName("promoCode")
    var promoCode : String? = ""

    @SerializedName("jobPosition")
    var jobPosition : String? = ""

    @SerializedName("paymentMethodId")
    var paymentMethodId : Int? = 0

    @SerializedName("subscriptionPlanId")
    var subscriptionPlanId : Int? = 0

    @SerializedName("name")
    var name : String? = ""

    /**
     * Date of birth is a plain string, and no format is enforced here.
     */
    @SerializedName("dob")
    var dob : String? = ""

    @SerializedName("cityId")
    var cityId : Int? = 0

    @SerializedName("townshipId")
    var townshipId : Int? = 0

}
