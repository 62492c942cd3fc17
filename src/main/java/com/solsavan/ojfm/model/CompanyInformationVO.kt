/*
 * Immutable company details bound to JSON keys of the same names. Only image and webLink are
 * nullable and default to null, so direct construction must supply the other six.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

data class CompanyInformationVO(

    @b_2("about")
    val about: String,
    @b_2("address")
    val address: String,
    @b_2("email")
    val email: String,
    @b_2("image")
    val image: String? = null,
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String,
    @b_2("webLink")
    val webLink: String? = null,
    @b_2("phoneNo")
    val phoneNo: String

)
