/*
 * Holds the full detail of a single job post: ids paired with display names for company, agency,
 * category, type, state, experience and qualification, plus description, requirement and salary
 * strings.
 */
package com.solsavan.ojfm.model

/**
 * The four list properties are nullable vars that default to empty lists, so callers may replace
 * them or set them to null after construction; because they sit in the constructor, they take part
 * in equals, hashCode and copy.
 */
data class MyJobDetailVO(
    val about: String,
    val address: String,
    val agencyId: Int,
    val agencyImage: String,
    val agencyName: String,
    val companyId: Int,
    val companyImage: String,
    val companyName: String,
    val experienceLvlId: Int,
    val experienceName: String,
    val goToSubscribePage: Int,
    val id: Int,
    val jobCategoryId: Int,
    val jobCategoryName: String,
    val jobDescription: String,
    val jobRequirements: String,
    val jobTypeId: Int,
    val jobTypeName: String,
    val name: String,
    val negotiable: Int,
    val postExpiredDate: String,
    val qualificationId: Int,
    val qualificationName: String,
    val salaryFrom: String,
    val salaryTo: String,
    val stateId: Int,
    val stateName: String,
    var benefits: List<String>? = mutableListOf(),
    var highlights: List<String>? = mutableListOf(),
    var careerOppourtunities: List<String>? = mutableListOf(),
    var contactPersonInfoList : List<ContactInfoVO>? = mutableListOf()
)
