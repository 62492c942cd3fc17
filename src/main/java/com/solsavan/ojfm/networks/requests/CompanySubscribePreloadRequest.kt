/*
 * Gson body naming a job category and a menu type.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class CompanySubscribePreloadRequest {

    @SerializedName("jobCategoryId")
    var jobCategoryId: Int? = 0

    /**
     * Copied from jobCategoryId when the object is built, so it starts as 0 and does not follow
     * later changes to jobCategoryId.
     */
    @SerializedName("menuType")
    var menuType: Int? = jobCategoryId


}
