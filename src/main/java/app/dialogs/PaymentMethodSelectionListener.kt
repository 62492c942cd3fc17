/*
 * Records the payment method picked in the host dialog's spinner as a string id on the host's
 * historyActivity, and clearing the selection keeps the previous id.
 */
package app.dialogs

import android.view.View
import android.widget.AdapterView
import com.solsavan.ojfm.model.PaymentMethodVO

class PaymentMethodSelectionListener(private val host: SubscriptionFilterDialog) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes the host adapter's items, which must be PaymentMethodVO with a non-null
        // id.
        host.historyActivity.selectedPaymentMethodId =
            (host.paymentMethodAdapter.items[position] as PaymentMethodVO).id!!.toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
