package com.solsavan.ojfm.model

/**
 * A row of the "my CVs" list: an uploaded CV file, shown by its [name] and opened from [filePath].
 */
data class ProfileCompletionListVO(
    val id: Int,
    val name: String,
    val filePath: String
)
