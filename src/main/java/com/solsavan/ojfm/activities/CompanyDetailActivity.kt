/*
 * Runs the company subscription form for one job category. onCreate wires the binding, presenter
 * and adapters, then sends the preload built from the companion values. onPreloadLoaded fills the
 * company fields and the phone, plan and payment lists. Picking a plan or a payment method only
 * stores its id in subscriptionPlanId or paymentMethodId. Unlike the agency form, no plan details
 * are shown. The subscription reply opens the payment, if any, and then closes the screen; error
 * replies dismiss the loading dialog first.
 */
package com.solsavan.ojfm.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AgencySubscriptionAdapter
import app.adapter.SelectableItemAdapter
import app.adapter.SingleLayoutAdapter
import app.delegates.AgencyPaymentListener
import app.listeners.ClickHandler
import app.listeners.ScreenClickListener
import app.network.ApiClient
import app.network.callbacks.CompanySubscribeHolder
import app.network.callbacks.CompanySubscribePreloadCallback
import app.priority.AlertDialogBuilder
import app.ui.binding.CompanyDetailBinding
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.AgencyPaymentVO
import com.solsavan.ojfm.model.AgencySubscriptionVO
import com.solsavan.ojfm.model.SubPlanVO
import com.solsavan.ojfm.networks.requests.CompanySubscribePreloadRequest
import com.solsavan.ojfm.networks.responses.CompanySubscribeJobCategoryResponse
import com.solsavan.ojfm.networks.responses.CompanySubscribePreloadResponse
import views.CompanySubscribeView

/**
 * A company subscribes to a job category ([JOB_CATEGORY_ID]) and pays: the company's details and
 * phones come from the preload; the company picks a plan and a payment method, and Subscribe
 * (ScreenClickListener 7) sends the form. The reply leads to the payment ([PaymentRedirect]).
 */
class CompanyDetailActivity : BaseActivity(), CompanySubscribeView, AgencyPaymentListener {

    companion object {
        /** Set by createIntent; read when the preload and the subscription are sent. */
        @JvmField
        var JOB_CATEGORY_ID = -1
        /**
         * Process-wide like JOB_CATEGORY_ID: the last createIntent call decides what every later
         * instance sends.
         */
        @JvmField
        var MENU_TYPE = -1

        /**
         * Writes both values into the companion instead of Intent extras, so the returned Intent
         * itself carries nothing.
         */
        fun createIntent(context: Context, jobCategoryId: Int, menuType: Int): Intent {
            JOB_CATEGORY_ID = jobCategoryId
            MENU_TYPE = menuType
            return Intent(context, CompanyDetailActivity::class.java)
        }
    }

    /** The screen, whose company form Subscribe reads. */
    lateinit var binding: CompanyDetailBinding
    /**
     * From ViewModelProvider, so it survives a rotation; its view is reset to the current activity
     * in onCreate.
     */
    lateinit var viewModel: CompanySubscribeHolder

    lateinit var phoneAdapter: SingleLayoutAdapter
    lateinit var paymentAdapter: SelectableItemAdapter
    lateinit var planAdapter: AgencySubscriptionAdapter

    /**
     * Holds a copy of the preload's phones; nothing on this screen adds to or removes from it.
     */
    @JvmField
    var phoneNumbers: MutableList<String> = ArrayList()

    /** -1 until the company picks one. */
    @JvmField
    var paymentMethodId = -1
    /**
     * -1 until a plan is chosen; both onSubscriptionSelected and showSubscriptionDetails set it.
     */
    @JvmField
    var subscriptionPlanId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompanyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler(this, 4))
        binding.toolbar.title.text = getString(R.string.pay_company_subscribe_title)

        viewModel = ViewModelProvider(this).get(CompanySubscribeHolder::class.java)
        // Attached before the preload is enqueued so the callback can deliver to this activity.
        viewModel.view = this

        phoneAdapter = SingleLayoutAdapter(this)
        paymentAdapter = SelectableItemAdapter(this, 0)
        planAdapter = AgencySubscriptionAdapter(this)
        binding.rvCompanyPhone.layoutManager = LinearLayoutManager(this)
        binding.rvCompanyPhone.adapter = phoneAdapter
        // Plans scroll sideways in one row; phones and payment methods stack vertically.
        binding.rvSubscriptionPlan.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvSubscriptionPlan.adapter = planAdapter
        binding.rvCompanyPaymentMethod.layoutManager = LinearLayoutManager(this)
        binding.rvCompanyPaymentMethod.adapter = paymentAdapter

        binding.btnSubscribe.setOnClickListener(ScreenClickListener(7, this))

        // Shown before the request; the preload, subscription and both error handlers dismiss it.
        loadingDialog?.show()
        val request = CompanySubscribePreloadRequest()
        // -1 is sent if createIntent was never called.
        request.jobCategoryId = JOB_CATEGORY_ID
        request.menuType = MENU_TYPE
        ApiClient.getService().getCompanySubscribePreload(request).enqueue(CompanySubscribePreloadCallback(viewModel))
    }

    override fun onPreloadLoaded(response: CompanySubscribePreloadResponse) {
        loadingDialog?.dismiss()
        // Null data dismisses the dialog but leaves the form and the lists empty.
        val preload = response.data ?: return
        binding.companyName.setText(preload.companyName)
        binding.webLink.setText(preload.webLink)
        binding.address.setText(preload.address)
        binding.about.setText(preload.about)
        preload.phoneNumbers?.let {
            // Copied into a new mutable list so the field does not alias the response's list.
            phoneNumbers = it.toMutableList()
            phoneAdapter.setItems(phoneNumbers)
        }
        preload.subscriptionPlanResponseList?.let { planAdapter.setItems(it) }
        preload.paymentMethodResponseList?.let { paymentAdapter.setItems(it) }
    }

    override fun onJobCategorySubscribed(response: CompanySubscribeJobCategoryResponse) {
        loadingDialog?.dismiss()
        response.data?.let {
            PaymentRedirect.open(this, it.kPAYQrResponse, it.paymentReferalUrlResponse, it.paymentHtmlResponse)
        }
        // Runs even when data is null, so an empty reply closes the screen without any payment
        // screen.
        finish()
    }

    /** "1001": the session is no longer valid. */
    override fun showErrorDialog(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        loadingDialog?.dismiss()
        // Non-session errors show a plain error dialog and keep the form open for another try.
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }

    override fun onPaymentSelected(paymentVO: AgencyPaymentVO) {
        // A payment method with a null id throws here.
        paymentMethodId = paymentVO.id!!
    }

    override fun onSubscriptionSelected(subscriptionVO: AgencySubscriptionVO) {
        // Only the id is kept; showSubscriptionDetails stores the same id and also sets no labels.
        subscriptionPlanId = subscriptionVO.id!!
    }

    override fun showSubscriptionDetails(subscriptionVO: AgencySubscriptionVO) {
        subscriptionPlanId = subscriptionVO.id!!
    }

    // The phone rows and sub-plan rows of this screen offer no action.
    override fun onSubPlanSelected(vo: SubPlanVO) {
    }

    override fun onPhoneClicked(phone: String) {
    }

    override fun onPhoneEdited(phone: String) {
    }

    override fun onPhoneRemoved(phone: String) {
    }
}
