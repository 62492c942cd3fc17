/*
 * Gson-mapped code and description, mutable and nullable, unlike MaritalStatusVO's same-named
 * pair.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class MyCVGenderVO {

    @SerializedName("code")
    var code: Int? = 0

    @SerializedName("description")
    var description: String? = ""
}
