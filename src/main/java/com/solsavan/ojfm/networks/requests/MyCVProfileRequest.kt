/*
 * Holds the CV profile fields as immutable strings, each required at construction.
 */
package com.solsavan.ojfm.networks.requests

data class MyCVProfileRequest(
    val dob: String,
    val email: String,
    val gender: String,
    val image: String,
    val maritalStatus: String,
    val name: String,
    val stateId: String,
    val townshipId: String
)
