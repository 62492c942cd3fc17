package views

import com.solsavan.ojfm.networks.responses.PaymentStatusCheckResponse

/**
 * The QR payment screen: the payment status.
 */
interface PaymentStatusView {
    fun showPaymentStatus(response: PaymentStatusCheckResponse)
    fun showMessage(message: String, code: String)
    fun showError(message: String, code: String)
}
