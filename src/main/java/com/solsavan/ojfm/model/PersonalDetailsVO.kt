/*
 * Holds availability, education and salary fields, pairing each id with its description.
 */
package com.solsavan.ojfm.model

data class PersonalDetailsVO (
    val availabilityDesc: String,
    val availabilityId: Int,
    val highestEducationDesc: String,
    val highestEducationId: Int,
    val id: Int,
    val salary: String,
    val salaryDesc: String
)
