/*
 * Carries cvForm with its id, name and fileType as four required strings.
 */
package com.solsavan.ojfm.networks.requests

data class CVFormUploadRequest(
    val cvForm: String,
    val cvFormId: String,
    val cvFormName: String,
    val fileType: String
)
