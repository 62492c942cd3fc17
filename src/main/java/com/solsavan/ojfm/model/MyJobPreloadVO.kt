package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Lists start null, unlike companyName, so callers must null-check them before use.
 */
class MyJobPreloadVO {
    @JsonField("experienceLevelListResponse")
    var experienceLevelListResponse: List<FilterExplvlVO>? = null

    @JsonField("jobCategoryListResponse")
    var jobCategoryListResponse: List<PostJobCategoryVO>? = null

    @JsonField("stateListResponse")
    var stateListResponse: List<StateVO>? = null

    @JsonField("companyName")
    var companyName: String? = ""
}
