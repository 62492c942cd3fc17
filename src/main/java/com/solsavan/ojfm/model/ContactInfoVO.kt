/*
 * Contact record where only id is mutable and nullable, defaulting to null.
 */
package com.solsavan.ojfm.model

data class ContactInfoVO(
    var id: Int? = null,
    val name: String,
    val phone: String,
    val viber : String,
    val email: String
)
