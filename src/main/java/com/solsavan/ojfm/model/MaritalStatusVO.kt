/*
 * Immutable data class that pairs an integer code with its description text.
 */
package com.solsavan.ojfm.model

data class MaritalStatusVO(
    val code: Int,
    val description: String,
)
