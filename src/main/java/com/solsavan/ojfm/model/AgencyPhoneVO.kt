/*
 * One agency phone entry, where seq defaults to -1 rather than 0 when its key is absent.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class AgencyPhoneVO {

    @b_2("phone")
    var phone: String? = ""

    @b_2("seq")
    var seq: Int? = -1

    @b_2("image")
    var image: String?= ""
}
