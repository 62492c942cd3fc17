/*
 * Request payload carrying the page number for seeker alert lists.
 */
package com.solsavan.ojfm.networks.requests

data class SeekerAlertRequest(
    val pageNo: Int
)
