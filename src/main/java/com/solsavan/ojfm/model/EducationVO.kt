/*
 * Education entry read from or written to JSON through Gson, including a nested qualification
 * object. Keys missing from the JSON keep the initializer values, such as 0, an empty string or a
 * null qualificationDTO.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName

class EducationVO {
    /**
     * Null unless the JSON has a qualificationDTO object, so check it before reading its fields.
     */
    @SerializedName(value = "qualificationDTO")
    var qualificationDTO: HighestEducationVO? = null

    @SerializedName(value = "educationId")
    var educationId: Int? = 0

    /**
     * Separate from educationId: each of the two is filled only from its own JSON key, and the
     * other stays 0.
     */
    @SerializedName(value = "id")
    var id: Int? = 0

    @SerializedName(value = "degreeName")
    var degreeName: String? = ""

    /**
     * Read independently of degreeName; if a payload sends only one of the two keys, the other
     * keeps its empty default.
     */
    @SerializedName(value = "name")
    var name: String? = ""

    @SerializedName(value = "schoolName")
    var schoolName: String? = ""

    @SerializedName(value = "yearOfGraduation")
    var yearOfGraduation: String? = ""

    @SerializedName(value = "year")
    var year: String? = ""

    @SerializedName(value = "month")
    var month: String? = ""

    @SerializedName(value = "currentStudying")
    var currentStudying: Int? = 0

    /**
     * path1 and path2 are plain strings copied from their keys, and nothing here links them to
     * each other.
     */
    @SerializedName(value = "path1")
    var path1: String? = ""

    @SerializedName(value = "path2")
    var path2: String? = ""

    @SerializedName(value = "qualificationId")
    var qualificationId: Int? = 0

    @SerializedName(value = "qualificationName")
    var qualificationName: String? = ""
}
