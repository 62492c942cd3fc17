/*
 * Holds one CV record as a Kotlin data class, combining plain fields with nested state, township,
 * education, language, work-history and form objects.
 */
package com.solsavan.ojfm.model

/**
 * Only about has a default, so every other argument must be passed; equals, hashCode and copy
 * cover all constructor properties, including the var ones, so changing a var also changes the
 * hash.
 */
data class MyCVVO (
    var about: String? = "",
    var availability: Int,
    var availabilityDesc: String,
    val countryCode: String,
    val createdTime: String,
    var dob: String,
    val dob2: String,
    val email: String,
    var expectedSalary: String,
    var expectedSalaryFmt: String?,
    val gender: Int,
    val genderDesc: String,
    var highestEducation: HighestEducationVO?,
    val id: Int,
    val image: String,
    val marital: Int,
    val maritalDesc: String,
    val name: String,
    val phone: String,
    val phones: List<String>,
    val proficiencyAndLanguageDescList: String,
    var proficiencyLanguageList: List<MyCVNewLanguageVO>,
    val proficiencyLanguageListSize: Int,
    val progress: Int,
    val stateDTO: StateVO,
    val status: Int,
    val townshipDTO: TownshipVO,
    val updatedTime: String,
    val workExperienceDTOList: List<MyCVJobHistoryVO>,
    var cvFormDTO: CVFormVO?
)
