/*
 * Holds editable agency profile fields, each serialized by Gson under its annotated key and
 * starting as an empty string.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Built with no arguments, so callers assign each field after construction and any field left
 * unset stays empty.
 */
class UpdateAgencyProfileRequest {
    @b_2("name") var name: String? = ""
    @b_2("phoneNo") var phoneNo: String? = ""
    @b_2("countryCode") var countryCode: String? = ""
    @b_2("agencyName") var agencyName: String? = ""
    @b_2("about") var about: String? = ""
    @b_2("location") var location: String? = ""
    @b_2("email") var email: String? = ""
    @b_2("customerImage") var customerImage: String? = ""
    @b_2("agencyLogo") var agencyLogo: String? = ""
    @b_2("licenseNo") var licenseNo: String? = ""
}
