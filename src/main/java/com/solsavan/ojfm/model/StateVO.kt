/*
 * Mutable Gson-mapped state entry with id, name, number and a selection flag.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class StateVO {
    @b_2("id") var id : Int? = 0
    @b_2("name") var name : String? = ""
    /**
     * -1 remains when the key is absent from the JSON.
     */
    @b_2("stateNo") var stateNo: Int? = -1
    @b_2("selected") var selected : Int? = -1
}
