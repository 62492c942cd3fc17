/*
 * Holds one candidate's profile as read from JSON. Each property is bound through b_2 to the key
 * with the same spelling, so renaming a property is safe but editing an annotation string changes
 * which key fills it. Numbers start at 0, text starts empty and both lists start empty, so a key
 * missing from the payload leaves these defaults rather than null. An explicit JSON null still
 * stores null.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class CandidateDetailVO {

    @b_2("jobCatSubId")
    var jobCatSubId: Int? = 0

    @b_2("categoryId")
    var categoryId: Int? = 0

    @b_2("categoryName")
    var categoryName: String? = ""

    @b_2("candidateId")
    var candidateId: Int? = 0

    @b_2("candidateName")
    var candidateName: String? = ""

    @b_2("phone")
    var phone: String? = ""

    @b_2("image")
    var image: String? = ""

    @b_2("email")
    var email: String? = ""

    @b_2("gender")
    var gender: String? = ""

    @b_2("dob")
    var dob: String? = ""

    @b_2("expectedSalary")
    var expectedSalary: String? = ""

    @b_2("language")
    var language: String? = ""

    @b_2("about")
    var about: String? = ""

    @b_2("availability")
    var availability: String? = ""

    @b_2("cvFormId")
    var cvFormId: Int? = 0

    @b_2("cvFormName")
    var cvFormName: String? = ""

    @b_2("cvFormFilePath")
    var cvFormFilePath: String? = ""

    @b_2("cvFormDate")
    var cvFormDate: String? = ""

    @b_2("location")
    var location: String? = ""

    @b_2("preferJobPosition")
    var preferJobPosition: String? = ""

    @b_2("educationResponseList")
    var educationResponseList: List<EducationVO>? = ArrayList()

    @b_2("workExperienceResponseList")
    var workExperienceResponseList: List<WorkExpVO>? = ArrayList()

    @b_2("totalExperience")
    var totalExperience: String? = ""

    /**
     * Kept as a String, unlike the Int id fields above.
     */
    @b_2("highestEducationId")
    var highestEducationId: String? = ""

    @b_2("highestEducation")
    var highestEducation: String? = ""

}
