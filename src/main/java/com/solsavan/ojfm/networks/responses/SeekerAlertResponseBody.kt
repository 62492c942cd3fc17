/*
 * Seeker alert body: an alert count kept as a String, empty by default, and candidates from the
 * candiateList key, an empty list by default.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.JobSeekerListVO

class SeekerAlertResponseBody {
    @SerializedName("seekerAlertCount")
    var seekerAlertCount: String = ""

    @SerializedName("candiateList")
    var candiateList: MutableList<JobSeekerListVO> = mutableListOf()
}
