/*
 * Gson body with string infoId and jobId, both defaulting to empty strings.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class ContactDeleteRequest {

    @SerializedName("infoId")
    var infoId: String? = ""

    @SerializedName("jobId")
    var jobId: String? = ""

}
