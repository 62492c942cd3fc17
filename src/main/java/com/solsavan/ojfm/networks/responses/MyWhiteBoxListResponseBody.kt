/*
 * Reads the inner "myWhiteBoxList" array into a WBCompanyVO list that stays empty when the key is
 * absent.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.WBCompanyVO
import com.google.gson.annotations.SerializedName as b_2

class MyWhiteBoxListResponseBody {
    @b_2("myWhiteBoxList")
    var myWhiteBoxList: MutableList<WBCompanyVO> = mutableListOf()
}
