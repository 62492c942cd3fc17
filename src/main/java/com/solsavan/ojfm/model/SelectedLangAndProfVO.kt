package com.solsavan.ojfm.model

import l7.b_2

/**
 * No generated equals, so two instances with equal fields stay distinct.
 */
class SelectedLangAndProfVO {
    @b_2("language") var language : String? = ""
    @b_2("proficiency") var proficiency : String? = ""
}
