/*
 * Immutable agency record whose fields are all required except phoneList, which defaults to an
 * empty list when callers omit it.
 */
package com.solsavan.ojfm.model

import java.util.ArrayList

data class AgencyDTO(
    val id: Int,
    val idAes: String,
    val name: String,
    val email: String,
    val image: String,
    val licenseNo: String,
    val about: String,
    val address: String,
    val status: Int,
    val createdTime: String,
    val phoneList: List<AgencyPhoneVO>? = ArrayList()
)
