/*
 * Adds to BaseResponse the UserVO parsed from the data key, which stays null when the key is
 * missing.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.UserVO

class RegisterResponse : BaseResponse() {

	@SerializedName("data")
	var data : UserVO? = null
}
