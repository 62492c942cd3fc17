/*
 * Describes one profile record whose JSON keys must match the property names, since no
 * SerializedName renames them. It has a required core of id, name, email, phone number and profile
 * URL, plus lists of education, experience and phone numbers. Personal, agency and company details
 * are optional and default to null.
 */
package com.solsavan.ojfm.networks.responses

import app.listing.EmptyItem
import com.solsavan.ojfm.model.EducationVO

data class PostByIdResponseBody(

    val dob:String?=null,
    val educationList: List<EducationVO>,
    val email: String,
    val experienceList: List<EmptyItem>,
    val gender: Int?=null,
    val genderDesc: String?=null,
    val id: Int,
    val name: String,
    val phoneList: List<String>,
    val phoneNo: String,
    val agencyLogo: String?=null,
    val agencyName: String?=null,
    val websiteLink: String?=null,
    val agencyLicenseNo: String?=null,
    val agencyLocation: String?=null,
    val aboutAgency: String?=null,
    val aboutCompany: String?=null,
    val profileUrl: String,
    val stateName:String?=null,
    val companyName: String?=null,
    val townshipName:String?=null
)
