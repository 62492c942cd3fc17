/*
 * Carries one knowledge id under the key knowledgeId, defaulting to 1, not 0.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class KnowLedgeDetailRequest (
    @SerializedName("knowledgeId")
    var knowledgeId : Int? = 1,
)
