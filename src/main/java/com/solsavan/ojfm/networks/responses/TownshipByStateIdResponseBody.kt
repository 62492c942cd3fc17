/*
 * Body holding the township list for a state. The list starts empty, so a missing townshipList key
 * gives no townships.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.TownshipVO

class TownshipByStateIdResponseBody {

	@SerializedName("townshipList")
	var townshipList: List<TownshipVO> = ArrayList()

}
