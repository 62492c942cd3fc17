/*
 * Pairs an integer month code with its description text as an immutable value.
 */
package com.solsavan.ojfm.model

data class PeriodMonthVO(
    val code: Int,
    val description: String
)
