/*
 * Immutable education entry with integer month, year and currendStudying; the rest, including
 * yearOfGraduation, are strings.
 */
package com.solsavan.ojfm.networks.requests

data class SaveUpdateEducationRequest(
    val currendStudying: Int,
    val degreeName: String,
    val name: String,
    val id: String,
    val month: Int,
    val qualificationId: String,
    val year: Int,
    val yearOfGraduation: String
)
