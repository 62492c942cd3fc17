/*
 * Describes one entry of JobSeekerVO's jobSeekerResponseList, bound by Gson through the annotation
 * keys. The ids for the seeker, subcategory, state and township are Long, while jobCategoryId is
 * Int, so a JSON number that does not fit that width fails to bind.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class JobSeekerListVO {

    @b_2("jobCategorySubId")
    var jobCategorySubId : Long? = 0

    @b_2("id")
    var id : Long? = 0

    @b_2("name")
    var name : String? = ""

    @b_2("image")
    var image : String? = ""

    @b_2("jobCategoryId")
    var jobCategoryId : Int? = 0

    @b_2("jobCategoryName")
    var jobCategoryName : String? = ""

    @b_2("phone")
    var phone : String? = ""

    @b_2("email")
    var email : String? = ""

    /**
     * The date of birth is kept as the raw string from the response, and nothing here parses it.
     */
    @b_2("dob")
    var dob : String? = ""

    @b_2("education")
    var education : String? = ""

    @b_2("experience")
    var experience : String? = ""

    @b_2("location")
    var location : String? = ""

    @b_2("preferJobPosition")
    var preferJobPosition : String? = ""

    @b_2("stateId")
    var stateId : Long? = 0

    @b_2("stateName")
    var stateName : String? = ""

    @b_2("townshipId")
    var townshipId : Long? = 0

    @b_2("townshipName")
    var townshipName : String? = ""
}
