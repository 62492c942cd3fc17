/*
 * Mutable Gson-mapped pair of experience and years text, both empty by default.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class SelectedExpAndYearVO {
    @b_2("experience") var experience : String? = ""
    @b_2("years") var years : String? = ""
}
