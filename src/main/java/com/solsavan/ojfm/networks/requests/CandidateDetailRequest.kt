/*
 * Pairs jobCategorySubId with candidateId, both nullable Ints defaulting to 0, under same-named
 * JSON keys.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class CandidateDetailRequest (
    @SerializedName("jobCategorySubId") var jobCategorySubId: Int? = 0,
    @SerializedName("candidateId") var candidateId: Int? = 0)
