/*
 * Adds to BaseResponse a data payload that holds the subscription history body.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName

class SubscriptionHistoryResponse : BaseResponse() {

	@SerializedName("data")
	var data : SubscriptionHistoryResponseBody? = null
}
