/*
 * Maps a summary JSON entry through Gson, repeating KnowLedgeDetailVO's scalar fields without the
 * comment list; like and likeCount are separate integers that nothing here links together.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class KnowledgeVO {
    @SerializedName("id")
    var id: Int? = 0

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("image")
    var image: String? = ""

    @SerializedName("statement")
    var statement: String? = ""

    @SerializedName("like")
    var like: Int? = 0

    @SerializedName("likeCount")
    var likeCount: Int? = 0

    @SerializedName("commentCount")
    var commentCount: Int? = 0

    @SerializedName("createdTime1")
    var createdTime1: String? = ""


    @SerializedName("createdTime2")
    var createdTime2: String? = ""
}
