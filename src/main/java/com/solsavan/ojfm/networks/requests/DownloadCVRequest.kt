/*
 * Request payload carrying candidateId, which stays -1 unless set.
 */
package com.solsavan.ojfm.networks.requests

data class DownloadCVRequest(
    var candidateId: Int = -1
)
