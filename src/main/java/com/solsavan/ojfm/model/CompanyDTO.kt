/*
 * Immutable company record built through its constructor. Data-class equality and copy cover all
 * eleven parameters, and phoneList becomes an empty list when omitted.
 */
package com.solsavan.ojfm.model

data class CompanyDTO(
    val id: Int,
    val idAes: String,
    val name: String,
    val webLink: String,
    val address: String,
    val about: String,
    val email: String,
    val image: String,
    val status: Int,
    val createdTime: String,
    val phoneList: List<AgencyPhoneVO>? = ArrayList(),
)
