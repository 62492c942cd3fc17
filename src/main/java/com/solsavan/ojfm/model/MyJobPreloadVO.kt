/*
 * Carries lookup lists for experience levels, job categories and states, plus a company name, each
 * mapped by Gson to an explicit key.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class MyJobPreloadVO {
    @SerializedName("experienceLevelListResponse")
    var experienceLevelListResponse: List<FilterExplvlVO>? = null

    @SerializedName("jobCategoryListResponse")
    var jobCategoryListResponse: List<PostJobCategoryVO>? = null

    @SerializedName("stateListResponse")
    var stateListResponse: List<StateVO>? = null

    /**
     * The lists start as null, but this starts as an empty string.
     */
    @SerializedName("companyName")
    var companyName: String? = ""
}
