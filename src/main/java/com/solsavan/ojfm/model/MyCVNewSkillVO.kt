/*
 * Gson fills both nullable fields from the JSON keys id and text.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class MyCVNewSkillVO {
    @b_2("id")
    var id: Int? = 0

    @b_2("text")
    var text: String? = ""
}
