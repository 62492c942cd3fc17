/*
 * Holds the data one JSON response brings for a jobseeker subscription form: scalar values such as
 * names, ids and the dob string, plus lookup lists of plans, payment methods, categories,
 * positions, states, townships, education, qualifications and work experience. Gson creates it
 * through the no-argument constructor, so a key missing from the JSON keeps the default shown
 * here, while an explicit JSON null overwrites it with null.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class JobseekerSubscribePreloadVO {

    @SerializedName("expired")
    var expired: Int? = 0

    @SerializedName("jobCategorySubscribeId")
    var jobCategorySubscribeId: Int? = 0

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("dob")
    var dob: String? = ""

    @SerializedName("preferJobPosition")
    var preferJobPosition: String? = ""

    @SerializedName("selectedStateId")
    var selectedStateId: Int? = 0

    @SerializedName("selectedTownshipId")
    var selectedTownshipId: Int? = 0


    /**
     * Every list field defaults to null rather than an empty list, so callers must null-check
     * before iterating whenever the key is absent.
     */
    @SerializedName("subscriptionPlanResponseList")
    var subscriptionPlanResponseList: List<AgencySubscriptionVO>? = null

    @SerializedName("paymentMethodResponseList")
    var paymentMethodResponseList: List<AgencyPaymentVO>? = null

    @SerializedName("phoneNumbers")
    var phoneNumbers: List<String>? = null


    @SerializedName("jobCategoryResponseList")
    var jobCategoryResponseList: List<PostJobCategoryVO>? = null

    @SerializedName("jobPositionResponseList")
    var jobPositionResponseList: List<PreferJobVO>? = null

    @SerializedName("stateResponseList")
    var stateResponseList: List<StateVO>? = null

    @SerializedName("townshipResponseResponseList")
    var townshipResponseResponseList: List<TownshipVO>? = null

    @SerializedName("educationResponseList")
    var educationResponseList: List<EducationVO>? = null

    @SerializedName("qualificationResponseList")
    var qualificationResponseList: List<HighestEducationVO>? = null

    @SerializedName("workEdperienceResponse")
    var workEdperienceResponse: List<WorkExpVO>? = null


}
