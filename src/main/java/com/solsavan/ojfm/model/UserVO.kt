/*
 * Gson maps a user account record onto these properties by their annotated keys.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class UserVO {
    /**
     * Starts null rather than 0, so an omitted id can be told apart from zero.
     */
    @b_2("id")
    var id: Int? = null
    @b_2("name")
    var name: String? = ""
    @b_2("profileUrl")
    var profileUrl: String? = ""
    @b_2("phoneNo")
    var phoneNo: String? = ""
    @b_2("email")
    var email: String? = ""
    @b_2("regType")
    var regType: Int? = 0
    @b_2("regTypeDesc")
    var regTypeDesc: String? = ""
    @b_2("sessionId")
    var sessionId: String? = ""
}
