/*
 * Carries only jobCategoryId and menuType, both starting at 0, under same-named JSON keys.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class AgencySubscribePreloadRequest {

    @SerializedName("jobCategoryId")
    var jobCategoryId: Int? = 0
    @SerializedName("menuType")
    var menuType: Int? = 0
}
