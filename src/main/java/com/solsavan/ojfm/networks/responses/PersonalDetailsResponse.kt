/*
 * Keeps the reply's "data" object as a nullable PersonalDetailsVO, null when the key is absent.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.PersonalDetailsVO
import com.google.gson.annotations.SerializedName as b_2

class PersonalDetailsResponse:BaseResponse() {
    @b_2("data")
    var data:PersonalDetailsVO?=null
}
