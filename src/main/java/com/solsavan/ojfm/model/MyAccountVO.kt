/*
 * img defaults to null, unlike id and name, so a missing image stays detectable.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class MyAccountVO {
    @SerializedName("img")
    var img: Int? = null

    @SerializedName("id")
    var id: Int? = 0

    @SerializedName("name")
    var name: String? = ""
}
