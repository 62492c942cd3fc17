/*
 * Holds the job categories Gson reads from the jobCategoryList key; if the key is absent, the list
 * stays empty.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.RegisterCategoryVO

class CategoryResponseBody {

    @SerializedName("jobCategoryList")
    var jobCategoryList: MutableList<RegisterCategoryVO> = mutableListOf()
}
