/*
 * Builds the list of current subscribed categories from the subscription history. onCreate wires a
 * ViewModel-scoped SubscriptionHistoryHost with this activity as its view, shows the loader and
 * asks for paid history only. The reply reaches onSubscriptionHistorySuccess, onUnauthorized or
 * showError, and each of these dismisses the loader. Unexpired entries are turned into
 * SubCategoryVO rows for the adapter.
 */
package com.solsavan.ojfm.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DelegatingViewHolderFactory
import app.listeners.ClickHandler2
import app.network.ApiClient
import app.network.callbacks.SubscriptionHistoryCallback
import app.network.callbacks.SubscriptionHistoryHost
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivitySubscribedCategoryBinding
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.SubCategoryVO
import com.solsavan.ojfm.networks.requests.SubscriptionHistoryRequest
import com.solsavan.ojfm.networks.responses.SubscriptionHistoryResponse
import delegates.SubscribedCategoryListener
import views.SubscriptionHistoryView

/**
 * The job categories I am subscribed to: the paid subscriptions of my subscription history that
 * have not expired (no endpoint lists them otherwise), each shown as a SubCategoryVO row with its
 * category, expiry time and the time it was ordered.
 */
class SubscribedCategoryActivity : BaseActivity(), SubscriptionHistoryView, SubscribedCategoryListener {

    companion object {
        const val companionMarker = 0

        /** The history status of a paid subscription. */
        private const val STATUS_PAID = "1"
    }

    lateinit var binding: ActivitySubscribedCategoryBinding
    lateinit var viewModel: SubscriptionHistoryHost
    lateinit var categoryAdapter: DelegatingViewHolderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscribedCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler2(16, this))
        binding.toolbar.title.text = getString(R.string.pay_subscribed_categories)

        viewModel = ViewModelProvider(this).get(SubscriptionHistoryHost::class.java)
        viewModel.view = this

        categoryAdapter = DelegatingViewHolderFactory(this)
        binding.rvSubscribedCategory.layoutManager = LinearLayoutManager(this)
        binding.rvSubscribedCategory.adapter = categoryAdapter

        // loadingDialog is nullable, so when none is set the request still goes out, just without
        // a loader.
        loadingDialog?.show()
        // Only status "1" is asked for, so filtering out unpaid entries is left to the server.
        ApiClient.getService().getSubscriptionHistoryList(SubscriptionHistoryRequest(status = STATUS_PAID))
            .enqueue(SubscriptionHistoryCallback(viewModel))
    }

    override fun onSubscriptionHistorySuccess(response: SubscriptionHistoryResponse) {
        loadingDialog?.dismiss()
        // A null reply or a null list yields an empty adapter.
        val paid = response.data?.historyList ?: emptyList()
        // Any value other than "1" counts as current, null included: expired values "1", "0" and
        // null leave two rows.
        categoryAdapter.setItems(paid.filter { it.expired != "1" }.map {
            // Only the category and the two display times are copied; the row's other fields stay
            // at their defaults.
            SubCategoryVO().apply {
                name = it.jobCategory
                sub_time = it.createdTimeUI
                exp_time = it.expiredTimeUI
            }
        })
    }

    /**
     * An unauthorized reply only shows the message.
     */
    override fun onUnauthorized(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        loadingDialog?.dismiss()
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
