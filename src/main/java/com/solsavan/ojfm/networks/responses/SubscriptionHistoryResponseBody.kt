/*
 * Body for the subscription history reply. It holds the history entries together with the job
 * category, payment method, plan and status lists sent alongside them. Each list starts empty, so
 * a key missing from the JSON leaves an empty list instead of null.
 */
package com.solsavan.ojfm.networks.responses

import com.google.gson.annotations.SerializedName
import com.solsavan.ojfm.model.PaymentMethodVO
import com.solsavan.ojfm.model.PostJobCategoryVO
import com.solsavan.ojfm.model.StatusVO
import com.solsavan.ojfm.model.SubPlanVO
import com.solsavan.ojfm.model.SubscriptionHistoryVO

class SubscriptionHistoryResponseBody {

	@SerializedName("jobCatList")
	var jobCatList: List<PostJobCategoryVO> = ArrayList()

	@SerializedName("paymentMethodList")
	var paymentMethodList : List<PaymentMethodVO> = ArrayList()

	@SerializedName("subPlanList")
	var subPlanList : List<SubPlanVO> = ArrayList()

	@SerializedName("statusList")
	var statusList : List<StatusVO> = ArrayList()

	@SerializedName("historyList")
    var historyList: List<SubscriptionHistoryVO> = ArrayList()
}
