/*
 * Mutable Gson-mapped entry with an id and name plus sub_time and exp_time text.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class SubCategoryVO {
    @b_2("id") var id : Int? = 0
    @b_2("name") var name : String? = ""
    /**
     * Property names keep the snake_case JSON keys.
     */
    @b_2("sub_time") var sub_time : String? = ""
    @b_2("exp_time") var exp_time : String? = ""
}
