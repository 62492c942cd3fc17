/*
 * Holds six required strings, image included; JSON keys follow the property names as written.
 */
package com.solsavan.ojfm.networks.requests

data class CreateWhiteBoxRequest(

    val advantages: String,

    val image: String,

    val message: String,

    val nRCCardNoFroEmployee: String,

    val name: String,

    val registrationNoForCompany: String
)
