package com.solsavan.ojfm.activities

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SubscriptionHistoryAdapter
import app.listeners.ClickActionListener
import app.listeners.ScreenClickListener
import app.listeners.SubscriptionHistoryClickListener
import app.network.ApiClient
import app.network.callbacks.SubscriptionHistoryCallback
import app.network.callbacks.SubscriptionHistoryHost
import app.priority.AlertDialogBuilder
import app.ui.binding.DetailBinding
import app.ui.binding.ToolbarBinding
import app.ui.binding.requireView
import app.utils.DateFormatter
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.requests.SubscriptionHistoryRequest
import com.solsavan.ojfm.networks.responses.SubscriptionHistoryResponse
import com.solsavan.ojfm.networks.responses.SubscriptionHistoryResponseBody
import views.SubscriptionHistoryView

/**
 * My subscription orders, newest first, page by page ("Load more", ScreenClickListener 18). The
 * list can be narrowed to orders from a date on (the date picker, ClickActionListener 6) and by
 * payment method, plan and status (SubscriptionFilterDialog). A pending KPay order offers its QR
 * again (the row's QR-pay button).
 */
class SubscriptionHistoryActivity : BaseActivity(), SubscriptionHistoryView, (Int, Int, Int) -> Unit {

    companion object {
        const val state = 0
        const val REQUEST_CODE = 0
    }

    /**
     * activity_subscription_history: tvDate (labelFirst) is the from date, firstView the list,
     * secondView the filter button, thirdView the empty text, btnAction "Load more", tag the toolbar.
     */
    lateinit var binding: DetailBinding
    lateinit var viewModel: SubscriptionHistoryHost
    lateinit var historyAdapter: SubscriptionHistoryAdapter

    /** The latest reply; the filter dialog offers its payment methods, plans and statuses. */
    @JvmField
    var responseBody: SubscriptionHistoryResponseBody? = null

    /** The page to load, from 1. */
    var page = 1
    val dateFormatter = DateFormatter(0)

    /** The filter dialog's choices, sent as they are ("" or "0" = all). */
    var selectedPaymentMethodId = ""
    var selectedPlanId = ""
    var selectedStatusId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.rootLayout)
        val toolbar = binding.tag as ToolbarBinding
        toolbar.toolbar.setNavigationOnClickListener(SubscriptionHistoryClickListener(this, 0))
        toolbar.title.text = getString(R.string.str_subscription_history)

        viewModel = ViewModelProvider(this).get(SubscriptionHistoryHost::class.java)
        viewModel.view = this

        historyAdapter = SubscriptionHistoryAdapter(1)
        val list = binding.firstView as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = historyAdapter

        binding.tvDate.setOnClickListener(ClickActionListener(6, this, binding))
        binding.secondView.setOnClickListener(SubscriptionHistoryClickListener(this, 1))
        binding.btnAction.setOnClickListener(ScreenClickListener(18, this))

        loadHistory()
    }

    private fun inflateBinding(): DetailBinding {
        val root = layoutInflater.inflate(R.layout.activity_subscription_history, null, false)
        return DetailBinding(
            root as ConstraintLayout,
            requireView(root, R.id.btn_load_more),
            requireView(root, R.id.rv_subscription_history),
            requireView(root, R.id.btn_history_filter),
            requireView(root, R.id.tv_history_empty),
            requireView(root, R.id.tv_date),
            requireView(root, R.id.lbl_history_date),
            ToolbarBinding.bind(requireView(root, R.id.toolbar)),
            0,
        )
    }

    private fun loadHistory() {
        loadingDialog?.show()
        val request = SubscriptionHistoryRequest(
            fromDate = binding.tvDate.text.toString(),
            paymentMethodId = selectedPaymentMethodId,
            subscriptionPlanId = selectedPlanId,
            status = selectedStatusId,
            pageNo = page,
        )
        ApiClient.getService().getSubscriptionHistoryList(request).enqueue(SubscriptionHistoryCallback(viewModel))
    }

    /** "Load more": the next page. */
    fun loadNextPage() {
        page++
        loadHistory()
    }

    /** The filter dialog's Save: the first page with its choices. */
    fun performFilter() {
        page = 1
        loadHistory()
    }

    /** The picked from date (the picker has set [page] to 1). */
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        binding.tvDate.text = dateFormatter.format(year, month, dayOfMonth)
        loadHistory()
    }

    override fun onSubscriptionHistorySuccess(response: SubscriptionHistoryResponse) {
        loadingDialog?.dismiss()
        val body = response.data ?: return
        responseBody = body
        val orders = body.historyList.toMutableList()
        if (page == 1) historyAdapter.setItems(orders) else historyAdapter.addItems(orders)
        binding.btnAction.visibility = if (orders.isEmpty()) View.GONE else View.VISIBLE
        binding.thirdView.visibility = if (historyAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onUnauthorized(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        loadingDialog?.dismiss()
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
