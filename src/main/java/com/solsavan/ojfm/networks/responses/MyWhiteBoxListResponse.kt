package com.solsavan.ojfm.networks.responses

import l7.b_2

class MyWhiteBoxListResponse : BaseResponse() {
    /**
     * Nullable body, so callers must check for null before reading the list.
     */
    @b_2("data")
    var data: MyWhiteBoxListResponseBody? = null
}
