/*
 * Carries a complete profile update in which every field is required and non-null, unlike the
 * nullable request classes beside it.
 */
package com.solsavan.ojfm.networks.requests

data class UpdateProfileRequest(
    val countryCode: String,
    val customerImage: String,
    val dateOfBirth: String,
    val email: String,
    val gender: String,
    val martialStatus: Int,
    val name: String,
    val phoneNo: String,
    val stateId: Int,
    val townshipId: Int,
    val preferJobPosition : String,
    val hidePhAndEmail: Int,
)
