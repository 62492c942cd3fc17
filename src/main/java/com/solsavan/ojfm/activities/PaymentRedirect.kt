package com.solsavan.ojfm.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.solsavan.ojfm.model.KpayQRVO

/**
 * Where the reply of a company or agency subscription sends the subscriber to pay: a KPay QR opens
 * [QRCodePaymentActivity]; else a payment link opens in the browser; else the payment page opens in
 * [WebViewActivity].
 */
object PaymentRedirect {

    fun open(activity: Activity, kpayQr: KpayQRVO?, referalUrl: String?, html: String?) {
        when {
            kpayQr != null -> {
                QRCodePaymentActivity.KPAY_QR = kpayQr
                QRCodePaymentActivity.subscriptionHistory = null
                activity.startActivity(Intent(activity, QRCodePaymentActivity::class.java))
            }
            !referalUrl.isNullOrEmpty() -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(referalUrl)))
            !html.isNullOrEmpty() ->
                activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("HTML_URL", html))
        }
    }
}
