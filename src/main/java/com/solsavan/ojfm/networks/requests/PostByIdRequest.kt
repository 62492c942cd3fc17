/*
 * Immutable holder of one required Int in the property postById.
 */
package com.solsavan.ojfm.networks.requests

data class PostByIdRequest(
    val postById:Int
)
