package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.WBCompanyVO
import l7.b_2

class MyWhiteBoxListResponseBody {
    /**
     * Starts empty rather than null, so iterating it needs no null check.
     */
    @b_2("myWhiteBoxList")
    var myWhiteBoxList: MutableList<WBCompanyVO> = mutableListOf()
}
