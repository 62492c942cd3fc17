package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class TownshipByStateIdResponse : BaseResponse() {

	/**
	 * Null when the reply has no data object, so check it before reading townships.
	 */
	@SerializedName("data")
	var data : TownshipByStateIdResponseBody? = null
}
