/*
 * Adds to BaseResponse a data payload that wraps the state list.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class StateListResponse : BaseResponse() {

	@SerializedName("data")
	var data : StateListResponseBody? = null
}
