/*
 * Maps an id and a location string, which default to 0 and empty.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class LocationVO {
    @SerializedName("id")
    var id: Int? = 0

    @SerializedName("location")
    var location: String? = ""

}
