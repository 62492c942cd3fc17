/*
 * Mutable Gson-mapped option pairing a numeric id with a skill label.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class SelectedSkillVO {
    @b_2("id") var id : Int? = 0
    @b_2("skill") var skill : String? = ""
}
