/*
 * Mutable Gson-mapped pair of skill and proficiency text, empty by default.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class SelectedSkillAndProfVO {
    @b_2("skill") var skill : String? = ""
    @b_2("proficiency") var proficiency : String? = ""
}
