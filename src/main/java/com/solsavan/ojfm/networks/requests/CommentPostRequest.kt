/*
 * Pairs comment text with a knowledgeId for Gson, defaulting to 0 and an empty string.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class CommentPostRequest(
    @SerializedName("knowledgeId")
    var knowledgeId: Int? = 0,

    @SerializedName("comment")
    var comment: String? = "",

    )
