/*
 * Data class with generated equals and copy; its fields have no Gson annotations.
 */
package com.solsavan.ojfm.model

data class LanguageVO(
    var id: Int,
    var name: String,
    var status: Int,
    var statusDesc: String,
)
