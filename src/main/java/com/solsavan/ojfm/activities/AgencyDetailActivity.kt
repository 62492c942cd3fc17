/*
 * Runs the agency subscription form for one job category. onCreate builds the binding, the
 * presenter and the three adapters, then sends the preload request, so the reply can fill a screen
 * that is already wired. The preload fills the four agency fields and the phone, plan and payment
 * lists. The phone list, the chosen plan id and the chosen payment id are kept as mutable fields
 * for the subscribe action to read. The subscription reply arrives in showJobCategories, which
 * closes the screen. Every reply and error handler first dismisses the loading dialog that
 * onCreate shows.
 */
package com.solsavan.ojfm.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AgencySubscriptionAdapter
import app.adapter.SelectableItemAdapter
import app.adapter.SingleLayoutAdapter
import app.delegates.AgencyPaymentListener
import app.delegates.MessageDialogListener
import app.listeners.ClickActionListener
import app.listeners.ClickHandler2
import app.listeners.ScreenClickListener
import app.network.ApiClient
import app.network.callbacks.AgencySubscribePreloadCallback
import app.network.callbacks.AgencySubscribePresenter
import app.priority.AlertDialogBuilder
import app.ui.binding.ListScreenBinding
import app.ui.binding.ToolbarBinding
import app.ui.binding.requireView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.AgencyPaymentVO
import com.solsavan.ojfm.model.AgencySubscriptionVO
import com.solsavan.ojfm.model.SubPlanVO
import com.solsavan.ojfm.networks.requests.AgencySubscribePreloadRequest
import com.solsavan.ojfm.networks.responses.AgencySubscribeJobCategoryResponse
import com.solsavan.ojfm.networks.responses.AgencySubscribePreloadResponse
import views.AgencySubscribeView

/**
 * An agency subscribes to a job category ([jobCategoryId]) and pays: the agency's details and
 * phones come from the preload, more phones can be added (ClickActionListener 1), the agency picks a
 * plan and a payment method, and Subscribe (ClickHandler2 2) sends the form. The reply leads to the
 * payment ([PaymentRedirect]).
 */
class AgencyDetailActivity : BaseActivity(), AgencySubscribeView, AgencyPaymentListener, MessageDialogListener {

    companion object {
        const val REQUEST_CODE = 0

        /** Set by createIntent; read when the preload and the subscription are sent. */
        @JvmField
        var jobCategoryId = -1
        /**
         * Like jobCategoryId, this is process-wide rather than per instance, so the last
         * createIntent call decides what any later instance sends.
         */
        @JvmField
        var menuType = -1

        /**
         * Stores both values in the companion instead of as Intent extras, so the returned Intent
         * carries nothing and onCreate reads the values back from the companion.
         */
        fun createIntent(context: Context, jobCategoryId: Int, menuType: Int): Intent {
            Companion.jobCategoryId = jobCategoryId
            Companion.menuType = menuType
            return Intent(context, AgencyDetailActivity::class.java)
        }
    }

    /** activity_agency_detail: etFirst to etFourth are the agency's about, address, name and license number. */
    lateinit var binding: ListScreenBinding
    /**
     * Taken from ViewModelProvider, so the same presenter survives a rotation; onCreate points its
     * view at the current activity each time.
     */
    lateinit var viewModel: AgencySubscribePresenter

    lateinit var phoneAdapter: SingleLayoutAdapter
    lateinit var paymentAdapter: SelectableItemAdapter
    lateinit var planAdapter: AgencySubscriptionAdapter

    /**
     * Replaced by a fresh copy of the preload's list and appended to by onPhoneAdded; the phone
     * adapter is handed the whole list after each change.
     */
    @JvmField
    var phoneNumbers: MutableList<String> = ArrayList()

    /** -1 until the agency picks one. */
    @JvmField
    var paymentMethodId = -1
    /**
     * -1 until a plan is chosen; only showSubscriptionDetails sets it, and onSubscriptionSelected
     * goes through that method.
     */
    @JvmField
    var subscriptionPlanId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any listener or adapter touches
        // its views.
        binding = inflateBinding()
        setContentView(binding.rootLayout)
        binding.stateTag.toolbar.setNavigationOnClickListener(ScreenClickListener(3, this))
        binding.stateTag.title.text = getString(R.string.pay_agency_subscribe_title)

        viewModel = ViewModelProvider(this).get(AgencySubscribePresenter::class.java)
        // The view is attached before the preload is enqueued, so the callback's reply has an
        // activity to reach.
        viewModel.view = this

        phoneAdapter = SingleLayoutAdapter(this)
        paymentAdapter = SelectableItemAdapter(this, 0)
        planAdapter = AgencySubscriptionAdapter(this)
        binding.recyclerThird.layoutManager = LinearLayoutManager(this)
        binding.recyclerThird.adapter = phoneAdapter
        // Plans scroll sideways in one row, while phones and payment methods stack vertically.
        binding.recyclerFourth.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerFourth.adapter = planAdapter
        binding.recyclerSecond.layoutManager = LinearLayoutManager(this)
        binding.recyclerSecond.adapter = paymentAdapter

        binding.btnFirst.setOnClickListener(ClickActionListener(1, getString(R.string.str_add_company_phone), this))
        binding.btnSecond.setOnClickListener(ClickHandler2(2, this))

        // Shown before the request; the success and error handlers all dismiss it.
        loadingDialog?.show()
        val request = AgencySubscribePreloadRequest()
        // If createIntent never ran, the companion still holds -1 and -1 is sent.
        request.jobCategoryId = jobCategoryId
        request.menuType = menuType
        ApiClient.getService().getAgencySubscribePreload(request).enqueue(AgencySubscribePreloadCallback(viewModel))
    }

    /**
     * Builds ListScreenBinding by hand, looking up each view of activity_agency_detail by id. The
     * argument order must match ListScreenBinding's constructor, or fields such as etFirst and
     * labelFirst would point at the wrong views.
     */
    private fun inflateBinding(): ListScreenBinding {
        // Inflated with no parent; setContentView then supplies the root's layout parameters.
        val root = layoutInflater.inflate(R.layout.activity_agency_detail, null, false)
        return ListScreenBinding(
            root as ConstraintLayout,
            requireView(root, R.id.btn_add_phone),
            requireView(root, R.id.btn_subscribe),
            requireView(root, R.id.rv_company_member_summary),
            requireView(root, R.id.rv_company_payment_method),
            requireView(root, R.id.rv_company_phone),
            requireView(root, R.id.rv_subscription_plan),
            ToolbarBinding.bind(requireView(root, R.id.toolbar)),
            requireView(root, R.id.et_agency_about),
            requireView(root, R.id.et_agency_address),
            requireView(root, R.id.et_agency_name),
            requireView(root, R.id.et_license_no),
            requireView(root, R.id.tv_member_fee),
            requireView(root, R.id.et_promo_code),
            requireView(root, R.id.tv_subscription_plan),
        )
    }

    override fun showPreloadData(response: AgencySubscribePreloadResponse) {
        loadingDialog?.dismiss()
        // With null data the dialog is still dismissed, but the form and lists stay as they were.
        val preload = response.data ?: return
        binding.etFirst.setText(preload.about)
        binding.etSecond.setText(preload.address)
        binding.etThird.setText(preload.agencyName)
        binding.etFourth.setText(preload.licenseNo)
        // A null phone list keeps the current phoneNumbers, including any phones added so far.
        preload.phoneNumbers?.let {
            // Copied into a new mutable list, so onPhoneAdded can append without touching the
            // response's list.
            phoneNumbers = it.toMutableList()
            phoneAdapter.setItems(phoneNumbers)
        }
        preload.subscriptionPlanResponseList?.let { planAdapter.setItems(it) }
        preload.paymentMethodResponseList?.let { paymentAdapter.setItems(it) }
    }

    override fun showJobCategories(response: AgencySubscribeJobCategoryResponse) {
        loadingDialog?.dismiss()
        // finish still runs when data is null, so an empty reply closes the screen without opening
        // any payment.
        response.data?.let {
            PaymentRedirect.open(this, it.kPAYQrResponse, it.paymentReferalUrlResponse, it.paymentHtmlResponse)
        }
        finish()
    }

    /** "1001" of the preload: the session is no longer valid. */
    override fun showAlert(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    /** "1001" of the subscription. */
    override fun showErrorDialog(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        loadingDialog?.dismiss()
        // Errors other than the session one show a plain error dialog, and the screen stays open
        // so the form can be sent again.
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }

    override fun onPhoneAdded(phone: String) {
        // Appends to the field, then re-sends the whole list to the adapter rather than notifying
        // a single insert.
        phoneNumbers.add(phone)
        phoneAdapter.setItems(phoneNumbers)
    }

    override fun onPaymentSelected(paymentVO: AgencyPaymentVO) {
        // A payment method with a null id throws here instead of leaving the previous choice.
        paymentMethodId = paymentVO.id!!
    }

    override fun onSubscriptionSelected(subscriptionVO: AgencySubscriptionVO) {
        showSubscriptionDetails(subscriptionVO)
    }

    override fun showSubscriptionDetails(subscriptionVO: AgencySubscriptionVO) {
        // As in onPaymentSelected, a null plan id throws here. The labels map through
        // inflateBinding: labelSecond is tv_subscription_plan and gets the description, and
        // labelFirst is tv_member_fee and gets the amount text.
        subscriptionPlanId = subscriptionVO.id!!
        binding.labelSecond.text = subscriptionVO.description
        binding.labelFirst.text = subscriptionVO.amountDesc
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
