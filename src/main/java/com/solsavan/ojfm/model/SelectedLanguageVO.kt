/*
 * Mutable Gson-mapped link of a record id to a language id and a proficiency id, all kept as
 * strings.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class SelectedLanguageVO {
    @b_2("id") var id : String? = ""
    @b_2("languageId") var languageId : String? = ""
    @b_2("proficiencyId") var proficiencyId : String? = ""
}
