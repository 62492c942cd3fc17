/*
 * Wraps the reply's "data" object in a nullable PostJobCategoryListResponseBody.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName as b_2

class PostJobCategoryListResponse : BaseResponse(){
    @b_2("data")
    var data: PostJobCategoryListResponseBody? = null
}
