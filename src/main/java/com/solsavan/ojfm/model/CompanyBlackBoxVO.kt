/*
 * Carries one black-box entry read from JSON. Its flag, id, text fields and poster id default to
 * false, 0 or an empty string when their key is absent.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class CompanyBlackBoxVO {

    /**
     * The annotation must keep this exact spelling, because it is the JSON key that fills the
     * flag.
     */
    @b_2("goToBlackBoxSubscirbePage")
    var goToBlackBoxSubscirbePage: Boolean? = false

    @b_2("id")
    var id: Int? = 0

    @b_2("name")
    var name: String? = ""

    @b_2("process")
    var process: String? = ""

    @b_2("image")
    var image: String? = ""

    @b_2("registrationNoForCompany")
    var registrationNoForCompany: String? = ""

    @b_2("nrcNoForEmployee")
    var nrcNoForEmployee: String? = ""

    @b_2("evidence")
    var evidence: String? = ""

    @b_2("grievance")
    var grievance: String? = ""

    @b_2("messageShort")
    var messageShort: String? = ""

    @b_2("messageLong")
    var messageLong: String? = ""

    @b_2("postById")
    var postById: Int? = 0

}
