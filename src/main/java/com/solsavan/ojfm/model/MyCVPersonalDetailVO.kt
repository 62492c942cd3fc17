/*
 * Gson reads the JSON keys id and text into these nullable, mutable fields.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class MyCVPersonalDetailVO {
    @b_2("id")
    var id: Int? = 0

    @b_2("text")
    var text: String? = ""
}
