/*
 * Pairs a seq string with phoneNo, both starting empty, as Gson-mapped fields.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class AddUpdatePhoneRequest {

    @SerializedName("seq")
    var seq: String? = ""
    @SerializedName("phoneNo")
    var phoneNo: String? = ""
}
