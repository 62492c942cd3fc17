/*
 * Mutable Gson-mapped pair of language and proficiency text, empty by default.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class SelectedLangAndProfVO {
    @b_2("language") var language : String? = ""
    @b_2("proficiency") var proficiency : String? = ""
}
