/*
 * Mutable Gson-mapped option pairing a numeric id with its experience label.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class SelectedExpVO {
    @b_2("id") var id : Int? = 0
    @b_2("experience") var experience : String? = ""
}
