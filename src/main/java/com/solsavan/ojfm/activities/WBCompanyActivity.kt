/*
 * Lists the signed-in job seeker's own company recommendations. onCreate builds the list, whose
 * adapter gets this activity as its row delegate, and hands this activity to the view model as its
 * view. Each onResume sends getMyWhiteBoxList with a callback that holds that view model, and
 * replies come back through the WhiteBoxListView methods. Those methods hide the loading shown in
 * onResume and then fill the list or report the problem. Row taps come back through showMessage
 * and openPost.
 */
package com.solsavan.ojfm.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DelegatingViewHolderFactory
import app.delegates.WBCompanyDelegate
import app.dialogs.MessageDialogFragment
import app.listeners.ClickHandler
import app.listeners.ScreenClickListener
import app.network.ApiClient
import app.network.callbacks.MyWhiteBoxListCallback
import app.network.callbacks.WhiteBoxListOwner
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityMyBoxListBinding
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.WBCompanyVO
import com.solsavan.ojfm.networks.requests.EmptyRequest
import com.solsavan.ojfm.networks.responses.MyWhiteBoxListResponse
import com.solsavan.ojfm.networks.responses.WhiteBoxListResponse
import views.WhiteBoxListView

/**
 * A job seeker's own white-box recommendations of companies, with the button that recommends one.
 * The list is reloaded whenever the screen comes back, so a new recommendation shows at once.
 */
class WBCompanyActivity : BaseActivity(), WhiteBoxListView, WBCompanyDelegate {

    companion object {
        /** Read by ScreenClickListener 20; carries no state. */
        const val REQUEST_CODE = 0
    }

    private lateinit var binding: ActivityMyBoxListBinding
    private lateinit var mAdapter: DelegatingViewHolderFactory
    private lateinit var mViewModel: WhiteBoxListOwner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBoxListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.str_my_whiteboard_company)
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler(this, 15))
        binding.btnBoxAdd.visibility = View.VISIBLE
        binding.btnBoxAdd.setOnClickListener(ScreenClickListener(20, this))

        // The adapter takes this activity as its WBCompanyDelegate, so a row's message and post
        // taps land in showMessage and openPost below.
        mAdapter = DelegatingViewHolderFactory(this)
        binding.rvBoxList.layoutManager = LinearLayoutManager(this)
        binding.rvBoxList.adapter = mAdapter

        mViewModel = ViewModelProvider(this)[WhiteBoxListOwner::class.java]
        mViewModel.view = this
    }

    override fun onResume() {
        super.onResume()
        showLoading(true)
        // This runs on every resume, the first one included, so onCreate loads nothing itself.
        // EmptyRequest carries no fields, so the list depends only on the session.
        ApiClient.getService().getMyWhiteBoxList(EmptyRequest()).enqueue(MyWhiteBoxListCallback(mViewModel))
    }

    override fun onMyWhiteBoxList(response: MyWhiteBoxListResponse?) {
        showLoading(false)
        // A null reply, null data or null list returns here. The loading is already hidden, and
        // the rows and the empty text stay as they were.
        val companies = response?.data?.myWhiteBoxList ?: return
        mAdapter.setItems(companies)
        // Even an empty list goes through setItems, so old rows are cleared. For example, 0
        // companies shows tvBoxEmpty, and 3 companies hide it.
        binding.tvBoxEmpty.visibility = if (companies.isEmpty()) View.VISIBLE else View.GONE
    }

    /** This screen requests only the user's own list. */
    override fun onWhiteBoxListLoaded(response: WhiteBoxListResponse) {}

    override fun onInvalidSession(message: String?, details: String?) {
        showLoading(false)
        showMessage(this, message)
    }

    override fun showError(message: String, details: String?) {
        showLoading(false)
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }

    override fun showMessage(vo: WBCompanyVO) {
        // The text is set on MessageDialogFragment's companion before the dialog is shown. If
        // messageLong is null, toString gives the text "null".
        MessageDialogFragment.message = vo.messageLong.toString()
        MessageDialogFragment().show(supportFragmentManager, "Message")
    }

    override fun openPost(vo: WBCompanyVO) {
        startActivity(PostByIdActivity.newIntent(this, vo.postById!!))
    }
}
