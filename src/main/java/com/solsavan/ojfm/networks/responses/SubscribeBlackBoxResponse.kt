/*
 * Adds to BaseResponse a data payload with the black box subscription details.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class SubscribeBlackBoxResponse : BaseResponse() {

	@SerializedName("data")
	var data : SubscribeBlackBoxResponseBody? = null
}
