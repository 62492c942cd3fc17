/*
 * Gson maps the JSON keys id and location onto these nullable, mutable fields.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class MyCVLocationVO {
    @b_2("id")
    var id: Int? = 0

    @b_2("location")
    var location: String? = ""
}
