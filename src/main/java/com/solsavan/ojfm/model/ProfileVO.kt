/*
 * Immutable holder that bundles one candidate, company and agency object with flat account,
 * contact and device fields; it carries no behaviour.
 */
package com.solsavan.ojfm.model

/**
 * Every property is non-null, so a caller must supply each one when building it.
 */
data class ProfileVO (
    val candidateDTO: CandidateDTO,
    val companyDTO: CompanyDTO,
    val agencyDTO: AgencyDTO,
    val countryCode: String,
    val customerId: Int,
    val deviceToken: String,
    val deviceType: Int,
    val email: String,
    val idAes: String,
    val name: String,
    val phoneNo: String,
    val preferJobPosition: String,
    val profileUrl: String,
    val regType: Int,
    val regTypeDesc: String,
    val status: Int,
    val statusDesc: String,
    val hidePhAndEmail: String
)
