/*
 * Holds the subscription body. Its fields carry no SerializedName, so Gson matches JSON keys to
 * these property names exactly. Only the two payment strings have declared defaults.
 */
package com.solsavan.ojfm.networks.responses

import com.solsavan.ojfm.model.AgencyPaymentVO
import com.solsavan.ojfm.model.SubPlanVO

data class SubscribeBlackBoxResponseBody(

	val id: Int?,
	var paymentHtmlResponse: String? = "",
	val paymentReferalUrlResponse: String?="",
	val emailOfEmployee: String,
	val name: String,
	val paymentMethodList: List<AgencyPaymentVO>,
	val subPlanList: List<SubPlanVO>
)
