/*
 * Body whose job category list Gson reads from the jobCategoryResponseList key.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.PostJobCategoryVO

class PostJobCategoryListResponseBody {

    /**
     * Stays null when the reply has no jobCategoryResponseList key.
     */
    @SerializedName("jobCategoryResponseList")
    var jobCategoryResponseList: List<PostJobCategoryVO>? = null

}
