/*
 * Holds one language entry and its proficiency; only langVsProficDesc and proficiency can change
 * after construction.
 */
package com.solsavan.ojfm.model

data class MyCVNewLanguageVO (
    val candidateId: Int,
    val id: Int,
    var langVsProficDesc: String,
    val languageId: Int,
    val languageDesc: String,
    var proficiency: Int,
    val proficiencyId: Int,
    val proficiencyDesc: String
)
