/*
 * Gson maps a township, its nested state object (null when omitted) and a selected value.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class TownshipVO {
    @b_2("stateDTO")
    var stateDTO: StateVO? = null
    @b_2("id")
    var id: Int? = 0
    @b_2("name")
    var name: String? = ""
    @b_2("selected")
    var selected: Int? = -1
}
