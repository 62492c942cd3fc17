/*
 * Adds to BaseResponse a data payload with the company and employee white box lists.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class WhiteBoxListResponse : BaseResponse() {

	@SerializedName("data")
	var data : WhiteBoxListResponseBody? = null
}
