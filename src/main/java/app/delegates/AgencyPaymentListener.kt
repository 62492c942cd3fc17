package app.delegates

import com.solsavan.ojfm.model.AgencyPaymentVO
import com.solsavan.ojfm.model.AgencySubscriptionVO
import com.solsavan.ojfm.model.SubPlanVO

/**
 * A subscribe screen's choices (payment method, package, plan) and its phone rows.
 */
interface AgencyPaymentListener {
    fun onPaymentSelected(paymentVO: AgencyPaymentVO)
    fun onSubscriptionSelected(subscriptionVO: AgencySubscriptionVO)
    fun showSubscriptionDetails(subscriptionVO: AgencySubscriptionVO)
    fun onSubPlanSelected(vo: SubPlanVO)
    fun onPhoneClicked(phone: String)
    fun onPhoneEdited(phone: String)
    fun onPhoneRemoved(phone: String)
}
