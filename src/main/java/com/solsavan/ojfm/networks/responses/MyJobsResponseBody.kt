/*
 * Unlike the other list bodies here, jobResponseList defaults to null, so callers must handle both
 * null and empty.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.MyJobsVO
import com.google.gson.annotations.SerializedName as b_2

class MyJobsResponseBody {

    @b_2("jobResponseList")
    var jobResponseList: MutableList<MyJobsVO>? = null

}
