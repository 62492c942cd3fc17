package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

/**
 * A sort-by option of the job and job-seeker filters.
 */
class FilterVO {
    @SerializedName(value = "id")
    var id: Int? = 0

    @SerializedName(value = "name")
    var name: String? = ""
}
