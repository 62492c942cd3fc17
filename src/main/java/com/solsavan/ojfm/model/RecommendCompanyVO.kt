/*
 * Immutable Gson-mapped record of a company's id, image and name.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

data class RecommendCompanyVO (
    @b_2("id") val id : Int,
    @b_2("image") val image : String,
    @b_2("name") val name : String,
    @b_2("customerId") val customerId : Long
)
