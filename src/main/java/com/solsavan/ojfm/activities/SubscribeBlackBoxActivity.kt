package com.solsavan.ojfm.activities

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SelectableItemAdapter
import app.delegates.AgencyPaymentListener
import app.listeners.ClickActionListener
import app.listeners.ClickHandler
import app.network.ApiClient
import app.network.callbacks.SubscribeBlackBoxCallback
import app.network.callbacks.SubscribeHolder
import app.priority.AlertDialogBuilder
import app.ui.binding.SubscribeBlackBoxBinding
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.AgencyPaymentVO
import com.solsavan.ojfm.model.AgencySubscriptionVO
import com.solsavan.ojfm.model.SubPlanVO
import com.solsavan.ojfm.networks.requests.SubscribeBlackBoxRequest
import com.solsavan.ojfm.networks.responses.SubscribeBlackBoxResponse
import views.SubscribeView

/**
 * Black-box access: a payment method and a plan, or a voucher code; Subscribe (ClickActionListener
 * 5) sends subscribeBlackBox. The screen first sends the request with nothing chosen, whose reply
 * carries the methods and plans. The reply of a subscription opens its payment page
 * ([PaymentRedirect]) and closes the screen; access starts only once the payment is made.
 */
class SubscribeBlackBoxActivity : BaseActivity(), SubscribeView, AgencyPaymentListener {

    /** The voucher code, read from its field by ClickActionListener 5 on every tap. */
    var voucherCode = ""

    /** The id of the chosen payment method; empty until one is chosen. */
    var paymentMethod = ""

    /** The id of the chosen plan; empty until one is chosen. */
    var subscriptionPlan = ""

    private lateinit var binding: SubscribeBlackBoxBinding
    private lateinit var paymentAdapter: SelectableItemAdapter
    private lateinit var planAdapter: SelectableItemAdapter
    private lateinit var mViewModel: SubscribeHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscribeBlackBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.titleText.text = getString(R.string.cv_title_subscribe_black_box)
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler(this, 13))
        binding.btnSubscribe.setOnClickListener(ClickActionListener(5, this, binding))

        // Kind 0 is the payment-method row; any other kind is the plan row.
        paymentAdapter = SelectableItemAdapter(this, 0)
        planAdapter = SelectableItemAdapter(this, 2)
        binding.rvPaymentMethod.layoutManager = LinearLayoutManager(this)
        binding.rvPaymentMethod.adapter = paymentAdapter
        binding.rvSubscriptionPlan.layoutManager = LinearLayoutManager(this)
        binding.rvSubscriptionPlan.adapter = planAdapter

        mViewModel = ViewModelProvider(this)[SubscribeHolder::class.java]
        mViewModel.view = this
        send(SubscribeBlackBoxRequest("", "", ""))
    }

    /** Sends the chosen method and plan, or the voucher code (ClickActionListener 5). */
    fun subscribe() {
        send(SubscribeBlackBoxRequest(paymentMethod, voucherCode, subscriptionPlan))
    }

    private fun send(request: SubscribeBlackBoxRequest) {
        showLoading(true)
        ApiClient.getService().subscribeBlackBox(request).enqueue(SubscribeBlackBoxCallback(mViewModel))
    }

    override fun onSubscribeResponse(response: SubscribeBlackBoxResponse) {
        showLoading(false)
        val data = response.data ?: return
        if (data.id == null) {
            // The reply of the request with nothing chosen: the methods and plans to choose from.
            paymentAdapter.setItems(data.paymentMethodList)
            planAdapter.setItems(data.subPlanList)
            return
        }
        if (data.paymentReferalUrlResponse.isNullOrEmpty() && data.paymentHtmlResponse.isNullOrEmpty()) {
            Toast.makeText(this, response.responseMessage, Toast.LENGTH_SHORT).show()
        } else {
            PaymentRedirect.open(this, null, data.paymentReferalUrlResponse, data.paymentHtmlResponse)
        }
        finish()
    }

    override fun onPaymentSelected(paymentVO: AgencyPaymentVO) {
        paymentMethod = paymentVO.id.toString()
    }

    override fun onSubPlanSelected(vo: SubPlanVO) {
        subscriptionPlan = vo.id.toString()
    }

    override fun showRetryError(message: String, code: String) {
        showLoading(false)
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        showLoading(false)
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }

    // This screen lists no packages and no phones, so these rows never call it.

    override fun onSubscriptionSelected(subscriptionVO: AgencySubscriptionVO) {}

    override fun showSubscriptionDetails(subscriptionVO: AgencySubscriptionVO) {}

    override fun onPhoneClicked(phone: String) {}

    override fun onPhoneEdited(phone: String) {}

    override fun onPhoneRemoved(phone: String) {}
}
