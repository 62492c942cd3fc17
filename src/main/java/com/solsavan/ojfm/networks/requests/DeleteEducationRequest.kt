/*
 * Holds one required integer id, which is sent under the key id.
 */
package com.solsavan.ojfm.networks.requests

data class DeleteEducationRequest(
    val id:Int
)
