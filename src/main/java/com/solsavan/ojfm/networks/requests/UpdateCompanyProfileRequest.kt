/*
 * Holds editable company profile fields, each serialized by Gson under its annotated key and
 * starting as an empty string.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Built with no arguments, so callers assign fields after construction and any field left unset
 * stays an empty string.
 */
class UpdateCompanyProfileRequest {
    @b_2("name") var name: String? = ""
    @b_2("phoneNo") var phoneNo: String? = ""
    @b_2("countryCode") var countryCode: String? = ""
    @b_2("companyName") var companyName: String? = ""
    @b_2("about") var about: String? = ""
    @b_2("location") var location: String? = ""
    @b_2("email") var email: String? = ""
    @b_2("customerImage") var customerImage: String? = ""
    @b_2("companyLogo") var companyLogo: String? = ""
    @b_2("webLink") var webLink: String? = ""
}
