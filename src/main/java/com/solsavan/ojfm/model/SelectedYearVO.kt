/*
 * Mutable Gson-mapped option pairing a numeric id with a years label.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class SelectedYearVO {
    @b_2("id") var id : Int? = 0
    @b_2("years") var years : String? = ""
}
