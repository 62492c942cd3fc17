/*
 * Adds to BaseResponse a data payload that carries both the state list and the township list.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class StateAndTownshipResponse : BaseResponse() {

	@SerializedName("data")
	var data : StateAndTownshipResponseBody? = null
}
