/*
 * Keeps the "data" object of a reply as a nullable UserVO.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.UserVO
import com.google.gson.annotations.SerializedName as b_2

class LoginResponse : BaseResponse() {

    @b_2("data")
    var data: UserVO? = null

}
