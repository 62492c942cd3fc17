/*
 * Carries the current password, a new one and its confirmation as a Gson-serialized body, each
 * starting as an empty string.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest(
    @SerializedName("password")
    var password: String? = "",
    @SerializedName("newPassword")
    var newPassword: String? = "",
    @SerializedName("confirmPassword")
    var confirmPassword: String? = "",

    )
