/*
 * Carries a tab number and menu type, each defaulting to zero, for Gson serialization.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class JobFilterPreloadRequest(

    @SerializedName("tabNo")
    var tabNo : Int? = 0,
    @SerializedName("menuType")
    var menuType : Int? = 0,
)
