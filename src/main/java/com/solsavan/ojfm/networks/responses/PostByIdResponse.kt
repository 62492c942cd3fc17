/*
 * Wraps the reply's "data" object in a nullable PostByIdResponseBody.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName as b_2

class PostByIdResponse : BaseResponse(){

    @b_2("data")
    var data: PostByIdResponseBody? = null

}
