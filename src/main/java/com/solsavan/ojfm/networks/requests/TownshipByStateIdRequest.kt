/*
 * Carries a single state id for a township-by-state lookup request.
 */
package com.solsavan.ojfm.networks.requests

data class TownshipByStateIdRequest(
    val stateId: Int
)
