/*
 * Holds one about entry read by Gson, which fills each field from the JSON key named in its b_2
 * annotation; missing keys keep the default.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class AboutVO {
    @b_2("id")
    var id: Int? = 0

    @b_2("name")
    var name: String? = ""

    @b_2("about")
    var about: String? = ""

    @b_2("aboutSmall")
    var aboutSmall: String? = ""

    @b_2("image")
    var image: String? = ""

    @b_2("infoUrl")
    var infoUrl: String? = ""
}
