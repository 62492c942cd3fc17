/*
 * Qualification record from JSON, also nested in EducationVO as qualificationDTO.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class HighestEducationVO {
    @SerializedName(value = "id")
    var id: Int? = 0

    @SerializedName(value = "description")
    var description: String? = ""

    @SerializedName(value = "name")
    var name: String = ""

    /**
     * Declared val, but Gson sets fields by reflection, so JSON still fills it. It stays -1 only
     * when the key is absent, and status behaves the same way.
     */
    @SerializedName(value = "priority")
    val priority: Int = -1

    @SerializedName(value = "status")
    val status: Int = -1

}
