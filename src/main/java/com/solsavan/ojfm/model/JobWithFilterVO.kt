/*
 * Wraps a list of JobVO with a count and flags for Gson. The list starts empty, so an absent key
 * yields an empty list.
 */
package com.solsavan.ojfm.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as b_2

class JobWithFilterVO {

    @b_2("jobResponseList")
    var jobResponseList : List<JobVO>? = ArrayList()

    @b_2("jobsCount")
    var jobsCount : Int? = 0

    @b_2("goToSubscribePage")
    var goToSubscribePage : Int? = 0

    @b_2("show")
    var show : Boolean? = false
}
