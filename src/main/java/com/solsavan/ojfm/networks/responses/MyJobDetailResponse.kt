/*
 * Keeps the reply's "data" object as a nullable MyJobDetailVO, null when absent.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.MyJobDetailVO
import com.google.gson.annotations.SerializedName as b_2

class MyJobDetailResponse :BaseResponse(){
    @b_2("data")
     var data: MyJobDetailVO ?=null

}
