/*
 * Body that pairs the state list and the township list from one reply. Each list stays null when
 * its own key is missing from the JSON.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.StateVO
import com.solsavan.ojfm.model.TownshipVO

class StateAndTownshipResponseBody {

	@SerializedName("stateList")
	var stateList: List<StateVO>? = null

	@SerializedName("townshipList")
	var townshipList: List<TownshipVO>? = null

}
