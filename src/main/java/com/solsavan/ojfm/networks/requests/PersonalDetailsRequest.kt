/*
 * Immutable holder of three strings: availability id, highest education id and salary.
 */
package com.solsavan.ojfm.networks.requests

data class PersonalDetailsRequest(
    val availabilityId: String,
    val highestEducationId: String,
    val salary: String
)
