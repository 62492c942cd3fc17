/*
 * Immutable record pairing a name, id, date and file path with an optional candidate.
 */
package com.solsavan.ojfm.model

data class CVFormVO(
    val candidateDTO: CandidateDTO?,
    val date: String,
    val filePath: String,
    val id: Int,
    val name: String
)
