/*
 * Keeps the reply's "data" object as a nullable MyJobPreloadVO, null when absent.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.MyJobPreloadVO
import com.google.gson.annotations.SerializedName as b_2

class MyJobsPreloadResponse : BaseResponse() {
    @b_2("data")
    var data: MyJobPreloadVO? = null
}
