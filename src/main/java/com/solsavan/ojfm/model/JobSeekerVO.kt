/*
 * Wraps job seeker results with their count and flags. Only goToSubscribePage is non-nullable, so
 * code can read it without a null check.
 */
package com.solsavan.ojfm.model

import com.google.gson.annotations.SerializedName as b_2

class JobSeekerVO {

    @b_2("jobSeekerResponseList")
    var jobSeekerResponseList : List<JobSeekerListVO>? = null

    @b_2("jobSeekersCount")
    var jobSeekersCount : Int? = 0

    @b_2("goToSubscribePage")
    var goToSubscribePage : Int = 0

    @b_2("show")
    var show : Boolean? = false
}
