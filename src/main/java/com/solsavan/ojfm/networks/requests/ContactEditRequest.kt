/*
 * Without SerializedName, JSON keys are the property names; only infoId may be left null.
 */
package com.solsavan.ojfm.networks.requests

data class ContactEditRequest(

    var infoId: Int? = null,

    val name: String,

    val phone: String,

    val viber: String,

    val email: String
)
