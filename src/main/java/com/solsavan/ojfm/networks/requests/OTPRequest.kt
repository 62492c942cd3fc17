/*
 * Wraps one nullable phone number, defaulting to empty, which Gson writes as "phoneNo".
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName as b_2

class OTPRequest {

    @field:b_2("phoneNo")
    var phoneNo:String?=""

}
