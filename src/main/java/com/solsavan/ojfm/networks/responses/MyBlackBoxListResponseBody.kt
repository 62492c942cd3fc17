/*
 * Reads the inner "data" object: a nullable flag under the misspelled key
 * goToBlackBoxSubscirbePage, false by default, and a CompanyBlackBoxVO list that stays empty if
 * absent.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.CompanyBlackBoxVO
import com.google.gson.annotations.SerializedName as b_2

class MyBlackBoxListResponseBody {
    @b_2("goToBlackBoxSubscirbePage")
    var goToBlackBoxSubscirbePage: Boolean? = false

    @b_2("myBlackBoxList")
    var myBlackBoxList: MutableList<CompanyBlackBoxVO> = mutableListOf()
}
