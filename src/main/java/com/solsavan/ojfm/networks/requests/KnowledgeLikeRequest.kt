/*
 * Carries the knowledge id to like, which is zero when the caller sets none.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class KnowledgeLikeRequest (
    @SerializedName("knowledgeId")
    var knowledgeId : Int? = 0
)
