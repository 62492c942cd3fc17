/*
 * Mutable Gson-mapped plan entry with id, name, amount, amountStr, font colour and description;
 * every field except id is text.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class SubPlanVO {
    @b_2("id") var id : Int? = 0
    @b_2("name") var name : String? = ""
    @b_2("amount") var amount : String? = ""
    @b_2("amountStr") var amountStr : String? = ""
    @b_2("fontColor") var fontColor : String? = ""
    @b_2("description") var description : String? = ""
}
