/*
 * Maps one comment entry from JSON through Gson; each field keeps its default when its key is
 * absent, and isCreator is a nullable Boolean that defaults to false.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class KnowLedgeCommentVO {
    @SerializedName("id")
    var id: Int? = 0

    @SerializedName("comment")
    var comment: String? = ""

    @SerializedName("commentCreatorId")
    var commentCreatorId: Int? = 0

    @SerializedName("commentCreatorName")
    var commentCreatorName: String? = ""

    @SerializedName("commentCreatorImage")
    var commentCreatorImage: String? = ""

    @SerializedName("createdTime")
    var createdTime: String? = ""

    @SerializedName("isCreator")
    var isCreator: Boolean? = false

}
