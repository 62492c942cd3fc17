/*
 * Pairs tabNo and pageNo as constructor properties, both defaulting to 0.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class BlackBoxListRequest(
    @SerializedName("tabNo") var tabNo: Int? = 0,
    @SerializedName("pageNo") var pageNo: Int? = 0)
