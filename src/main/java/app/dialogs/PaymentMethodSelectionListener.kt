package app.dialogs

import android.view.View
import android.widget.AdapterView

/**
 * Copies the selected payment method's id to the activity as a string.
 */
class PaymentMethodSelectionListener(private val host: SubscriptionFilterDialog) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The item at position must have a non-null id.
        host.mActivity.selectedPaymentMethodId =
            host.mPaymentMethodAdapter.items[position].id!!.toString()
    }

    /**
     * Losing the selection keeps the previous id.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
