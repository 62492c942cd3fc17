/*
 * Immutable profile-update values, all required and non-null at construction, with equals,
 * hashCode and copy generated.
 */
package com.solsavan.ojfm.model

data class UpdateProfileVO(
    val aboutMe: String,
    val currentJob: Int,
    val dob: String,
    val email: String,
    val gender: Int,
    val image: String,
    val maritalStatus: Int,
    val name: String,
    val stateId: Int,
    val townshipId: Int
)
