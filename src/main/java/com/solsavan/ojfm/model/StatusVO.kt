/*
 * Mutable Gson-mapped status entry pairing a numeric id with its description.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class StatusVO {
    @b_2("id") var id : Int? = 0
    @b_2("description") var description : String? = ""
}
