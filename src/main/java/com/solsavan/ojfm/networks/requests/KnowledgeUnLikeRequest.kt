/*
 * Mirrors the like request's single knowledgeId field for the unlike call.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class KnowledgeUnLikeRequest (
    @SerializedName("knowledgeId")
    var knowledgeId : Int? = 0
)
