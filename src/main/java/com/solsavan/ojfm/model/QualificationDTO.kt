/*
 * Immutable value with an id, name, description, priority and status; no logic.
 */
package com.solsavan.ojfm.model

data class QualificationDTO (
    val description: String,
    val id: Int,
    val name: String,
    val priority: Int,
    val status: Int
)
