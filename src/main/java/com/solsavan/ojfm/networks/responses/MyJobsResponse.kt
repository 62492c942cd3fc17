/*
 * Wraps the reply's "data" object in a nullable MyJobsResponseBody.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName as b_2

class MyJobsResponse : BaseResponse(){

    @b_2("data")
    var data: MyJobsResponseBody? = null

}
