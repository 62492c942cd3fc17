/*
 * Reads the reply's "data" array into a read-only List of AgencyPhoneVO that defaults to empty.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.AgencyPhoneVO
import com.google.gson.annotations.SerializedName as b_2

class PhoneListResponse : BaseResponse() {
    @b_2("data")
    var data:List<AgencyPhoneVO> = mutableListOf()
}
