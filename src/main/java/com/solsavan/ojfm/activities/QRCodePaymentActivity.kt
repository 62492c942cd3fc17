package com.solsavan.ojfm.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.listeners.ClickHandler2
import app.listeners.ScreenClickListener
import app.network.callbacks.StateHolder
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityQrCodePaymentBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.KpayQRVO
import com.solsavan.ojfm.model.SubscriptionHistoryVO
import com.solsavan.ojfm.networks.responses.PaymentStatusCheckResponse
import views.PaymentStatusView
import java.util.Locale

/**
 * Pays a subscription with a KPay QR code and asks the billing service for the payment's status
 * (the check button, ScreenClickListener 14, sends [KPAY_QR]'s transaction id). Opened after a
 * subscription whose reply carries a KPay QR, or for a pending order of the subscription history
 * ([subscriptionHistory]), whose QR and transaction become [KPAY_QR].
 */
class QRCodePaymentActivity : BaseActivity(), PaymentStatusView {

    companion object {
        /** The KPay QR being paid; set before the screen starts. */
        @JvmField
        var KPAY_QR: KpayQRVO? = null

        /** The pending order of the subscription history being paid, or null after a new subscription. */
        @JvmField
        var subscriptionHistory: SubscriptionHistoryVO? = null
    }

    lateinit var binding: ActivityQrCodePaymentBinding
    lateinit var viewModel: StateHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCodePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler2(12, this))
        binding.toolbar.title.text = getString(R.string.pay_qr_title)

        viewModel = ViewModelProvider(this).get(StateHolder::class.java)
        viewModel.view = this

        val order = subscriptionHistory
        if (KPAY_QR == null && order != null) {
            KPAY_QR = KpayQRVO().apply {
                tranId = order.tranId
                qrPath = order.qrPath
                amount = order.memberFees
                productDesc = "${order.jobCategory} - ${order.planName}"
            }
        }
        KPAY_QR?.let { qr ->
            binding.tvQrProduct.text = qr.productDesc
            // KPay's amount is a bare number; it is shown as the history shows its fees ("50,000 Ks").
            val amount = qr.amount?.toLongOrNull()?.let { "%,d Ks".format(Locale.US, it) } ?: qr.amount
            binding.tvQrAmount.text = getString(R.string.pay_qr_amount, amount)
            Glide.with(this).load(qr.qrPath).into(binding.ivQrCode)
        }
        binding.btnCheckStatus.setOnClickListener(ScreenClickListener(14, this))
    }

    override fun showPaymentStatus(response: PaymentStatusCheckResponse) {
        loadingDialog?.dismiss()
        binding.tvPaymentStatus.text = getString(R.string.pay_qr_status, response.data?.paymentStatus)
    }

    override fun showMessage(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        loadingDialog?.dismiss()
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
