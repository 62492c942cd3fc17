/*
 * Holds seven required strings, image included; JSON keys follow the property names as written.
 */
package com.solsavan.ojfm.networks.requests

data class CreateBlackBoxRequest(

    val evidence: String,

    val grievance: String,

    val image: String,

    val message: String,

    val nRCCardNoFroEmployee: String,

    val name: String,

    val process: String
)
