/*
 * Keeps the reply's "data" object as a nullable MyCVVO.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.MyCVVO
import com.google.gson.annotations.SerializedName as b_2

class MyCVResponse:BaseResponse() {
    @b_2("data")
    var data: MyCVVO?=null
}
