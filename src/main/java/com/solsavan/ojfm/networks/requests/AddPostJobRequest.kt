/*
 * Holds a job post's details as mutable nullable properties, each mapped by Gson's @SerializedName
 * to a JSON key of the same name. Callers set the properties and pass the object to the
 * serializer. Scalar fields start at 0 or an empty string. The three string lists start null, and
 * the contact list starts empty.
 */
package com.solsavan.ojfm.networks.requests

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.ContactInfoVO
import java.util.ArrayList

class AddPostJobRequest {
    @SerializedName("benefits")
    var benefits: List<String>? = null

    /**
     * The JSON key keeps this spelling exactly, so changing the annotation text changes what is
     * sent.
     */
    @SerializedName("careerOppourtunities")
    var careerOppourtunities: List<String>? = null

    @SerializedName("highlights")
    var highlights: List<String>? = null

    @SerializedName("id")
    var id: Int? = 0

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("jobCategoryId")
    var jobCategoryId: Int? = 0

    @SerializedName("jobTypeId")
    var jobTypeId: Int? = 0

    @SerializedName("jobTypeName")
    var jobTypeName: String? = ""

    @SerializedName("salaryFrom")
    var salaryFrom: String? = ""

    @SerializedName("salaryTo")
    var salaryTo: String? = ""

    @SerializedName("negotiable")
    var negotiable: Int? = 0

    @SerializedName("stateId")
    var stateId: Int? = 0

    @SerializedName("experienceLevelId")
    var experienceLevelId: Int? = 0

    @SerializedName("jobDescription")
    var jobDescription: String? = ""

    @SerializedName("jobRequirements")
    var jobRequirements: String? = ""

    @SerializedName("postExpiredDate")
    var postExpiredDate: String? = ""

    @SerializedName("jobContactInfoDTOs")
    var jobContactInfoDTOs: List<ContactInfoVO>? = ArrayList()
}
