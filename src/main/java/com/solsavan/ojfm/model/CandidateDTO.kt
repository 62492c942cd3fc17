/*
 * Holds one candidate's profile as an immutable value, with numeric codes kept beside their
 * description strings and nested state, township, education, language, phone and work-history
 * records. Every field is non-null, and dates and times are plain strings with no parsing.
 */
package com.solsavan.ojfm.model

/**
 * The proficiencyLanguageListSize count is stored on its own, and nothing here ties it to the
 * list's actual size.
 */
data class CandidateDTO(
    val id: Int,
    val gender: Int,
    val marital: Int,
    val status: Int,
    val availability: Int,
    val idAes: String,
    val name: String,
    val genderDesc: String,
    val maritalDesc: String,
    val email: String,
    val countryCode: String,
    val dob: String,
    val dob2: String,
    val about: String,
    val stateDTO: StateVO,
    val townshipDTO: TownshipVO,
    val image: String,
    val expectedSalary: String,
    val createdTime: String,
    val updatedTime: String,
    val availabilityDesc: String,
    val highestEducation: HighestEducationVO,
    val proficiencyAndLanguageDescList: String,
    val proficiencyLanguageList: List<MyCVNewLanguageVO>,
    val educationList: List<EducationVO>,
    val phoneList: List<AgencyPhoneVO>,
    val proficiencyLanguageListSize: Int,
    val progress: Int,
    val workExperienceDTOList: List<MyCVJobHistoryVO>
)
