/*
 * Holds one payment method entry read by Gson, and any field absent from the JSON keeps its
 * default.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class AgencyPaymentVO {

    /**
     * The click field is the only non-nullable field here, so it defaults to false and Kotlin
     * callers read it without a null check.
     */
    @b_2("click")
    var click: Boolean = false

    @b_2("id")
    var id: Int? = 0

    @b_2("status")
    var status: Int? = 0

    @b_2("name")
    var name: String? = ""

    @b_2("code")
    var code: String? = ""

    @b_2("createdTime")
    var createdTime: String? = ""

    @b_2("image")
    var image: String? = ""

    @b_2("selected")
    var selected: Int? = 0
}
