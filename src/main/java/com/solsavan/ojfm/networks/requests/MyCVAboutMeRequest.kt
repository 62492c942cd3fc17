/*
 * Data class with one required, non-null aboutMe string and no SerializedName annotation.
 */
package com.solsavan.ojfm.networks.requests

data class MyCVAboutMeRequest (
    val aboutMe: String
)
