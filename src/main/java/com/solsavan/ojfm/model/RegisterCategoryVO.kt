/*
 * Immutable category with display text, image and two state flags.
 */
package com.solsavan.ojfm.model

data class RegisterCategoryVO(
    val description: String,
    val id: Int,
    val image: String,
    val name: String,
    val selected: Boolean,
    val subscribed: Boolean
)
