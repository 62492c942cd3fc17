/*
 * Collects registration input as mutable constructor properties, each mapped by Gson to its own
 * JSON key; every argument has a default, so callers may set only some.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Nullable fields default to empty or 0, while stateId and townshipId are non-null and start at
 * -1.
 */
class RegisterRequest(

    @field:b_2("name")
    var name:String?="",

    @field:b_2("phoneNo")
    var phoneNo:String?="",

    @field:b_2("countryCode")
    var countryCode:String?="",

    @field:b_2("email")
    var email:String?="",

    @field:b_2("password")
    var password:String?="",

    @field:b_2("confirmPassword")
    var confirmPassword:String?="",

    @field:b_2("regType")
    var regType:Int?=0,

    @field:b_2("gender")
    var gender:Int?=0,

    @field:b_2("deviceType")
    var deviceType:Int?=0,

    @field:b_2("deviceToken")
    var deviceToken:String?="",

    @field:b_2("otpCode")
    var otpCode:String?="",

    @field:b_2("preferJobPosition")
    var preferJobPosition:String?="",

    @field:b_2("stateId")
    var stateId: Int = -1,

    @field:b_2("townshipId")
    var townshipId: Int = -1

)
