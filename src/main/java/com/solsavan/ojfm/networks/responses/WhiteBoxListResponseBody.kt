/*
 * Body holding the company and employee white box lists, each empty when its key is missing, plus
 * a Boolean read from goToBlackBoxSubscribePage.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.WBCompanyVO
import com.solsavan.ojfm.model.WBEmployeeVO

class WhiteBoxListResponseBody {

	/**
	 * Defaults to false when the key is absent. It is nullable, so an explicit JSON null leaves it
	 * null.
	 */
	@SerializedName("goToBlackBoxSubscribePage")
	var goToBlackBoxSubscribePage: Boolean? = false

	@SerializedName("companyWhiteBoxList")
	var companyWhiteBoxList: List<WBCompanyVO> = ArrayList()

	@SerializedName("employeeWhiteBoxList")
	var employeeWhiteBoxList: List<WBEmployeeVO> = ArrayList()
}
