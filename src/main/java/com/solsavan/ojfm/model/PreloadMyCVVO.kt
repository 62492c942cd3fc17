package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

/**
 * The choices of the CV forms (gender, marital status, state and township, periods, languages,
 * proficiencies, availability, qualifications).
 */
class PreloadMyCVVO {
    @SerializedName(value = "genderTypeList")
    var genderTypeList: List<MyCVGenderVO> = ArrayList()

    @SerializedName(value = "maritalStatusList")
    var maritalStatusList: List<MaritalStatusVO> = ArrayList()

    @SerializedName(value = "stateList")
    var stateList: List<StateVO> = ArrayList()

    @SerializedName(value = "townshipList")
    var townshipList: List<TownshipVO> = ArrayList()

    @SerializedName(value = "preiodYearList")
    var preiodYearList: List<PeriodYearVO> = ArrayList()

    @SerializedName(value = "preiodMonthList")
    var preiodMonthList: List<PeriodMonthVO> = ArrayList()

    @SerializedName(value = "languageList")
    private var languages: ArrayList<LanguageVO> = ArrayList()

    /** The languages ([LanguageVO]), typed as the language spinner's adapter takes them. */
    @Suppress("UNCHECKED_CAST")
    val languageList: MutableList<Any>
        get() = languages as MutableList<Any>

    @SerializedName(value = "proficiencyList")
    var proficiencyList: List<ProficiencyVO> = ArrayList()

    @SerializedName(value = "availabilityTypeList")
    var availabilityTypeList: List<AvailabilityVO> = ArrayList()

    @SerializedName(value = "qualificationList")
    var qualificationList: List<HighestEducationVO> = ArrayList()
}
