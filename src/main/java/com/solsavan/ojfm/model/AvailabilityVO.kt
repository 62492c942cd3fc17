/*
 * Pair of a numeric code and its description read by Gson, both with defaults.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class AvailabilityVO {
    @b_2("code")
    var code: Int? = 0

    @b_2("description")
    var description: String? = ""
}
