/*
 * Holds one CV link string as an immutable value.
 */
package com.solsavan.ojfm.model

data class DownloadCVVO(val cvUrl: String)
