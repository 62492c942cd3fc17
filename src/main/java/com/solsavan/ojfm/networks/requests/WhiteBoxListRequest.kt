/*
 * Carries a tab number and a page number for a list request.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName as b_2

class WhiteBoxListRequest(
    @b_2("tabNo") var tabNo: Int? = 0,
    @b_2("pageNo") var pageNo: Int? = 0
)
