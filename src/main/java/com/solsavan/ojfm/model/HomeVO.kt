/*
 * Top-level home response that gathers category, top job, knowledge, info and recommended-company
 * lists along with login and subscription flags. Every list starts empty, so a missing key yields
 * an empty list. An explicit JSON null still sets it to null because the types are nullable.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class HomeVO {
    @SerializedName(value = "customerLogin")
    var customerLogin: Boolean? = false

    /**
     * The key starts with an uppercase J and must match the JSON exactly, because Gson key
     * matching is case-sensitive.
     */
    @SerializedName(value = "JobCategoryResponseList")
    var JobCategoryResponseList: List<JobCategoryVO>? = ArrayList()

    /**
     * An Int and not a Boolean like customerLogin, defaulting to 0.
     */
    @SerializedName(value = "goToSubscribePage")
    var goToSubscribePage: Int? = 0

    @SerializedName(value = "topJobResponseList")
    var topJobResponseList: List<TopJobVO>? = ArrayList()

    @SerializedName(value = "topKnowledgeResponseList")
    var topKnowledgeResponseList: List<HomeKnowledgeVO>? = ArrayList()

    @SerializedName(value = "ojfmInfoResponseList")
    var ojfmInfoResponseList: List<AboutVO>? = ArrayList()

    @SerializedName(value = "recommendCompanyResponseList")
    var recommendCompanyResponseList: List<RecommendCompanyVO>? = ArrayList()
}
