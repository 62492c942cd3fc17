/*
 * Wraps the reply's "data" object in a nullable MyWhiteBoxListResponseBody.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName as b_2

class MyWhiteBoxListResponse : BaseResponse() {
    @b_2("data")
    var data: MyWhiteBoxListResponseBody? = null
}
