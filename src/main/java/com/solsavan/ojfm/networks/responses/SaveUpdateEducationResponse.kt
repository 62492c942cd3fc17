/*
 * Adds to BaseResponse the list of EducationVO entries read from the data key.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.EducationVO

class SaveUpdateEducationResponse : BaseResponse() {

	/**
	 * Starts as an empty list, so a reply without a data key gives no entries rather than null.
	 */
	@SerializedName("data")
	val data : List<EducationVO> = ArrayList()
}
