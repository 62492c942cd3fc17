/*
 * Body whose state list is read from the stateResponeList key, which must match the JSON key
 * exactly.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.StateVO

class StateListResponseBody {

	@SerializedName("stateResponeList")
	var stateResponeList: List<StateVO>? = null

}
