/*
 * Holds one agency package read by Gson, with the same fields as AgencySubscriptionVO, though
 * neither type can be passed for the other.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class AgencyPackageVO {

    @b_2("id")
    var id: Int? = 0

    @b_2("name")
    var name: String? = ""

    @b_2("amountDesc")
    var amountDesc: String? = ""

    @b_2("description")
    var description: String? = ""

    @b_2("colorCode")
    var colorCode: String? = ""

    @b_2("fontCode")
    var fontCode: String? = ""

    /**
     * The selected field is an Int defaulting to 0, not a Boolean.
     */
    @b_2("selected")
    var selected: Int? = 0
}
