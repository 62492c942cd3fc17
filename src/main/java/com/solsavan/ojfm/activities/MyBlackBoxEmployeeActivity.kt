/*
 * Shows the signed-in account's black-box list and reacts to taps on its rows. onCreate binds the
 * layout, the list adapter and a BlackBoxController whose view is set to this activity. Each
 * onResume then enqueues getMyBlackBoxList with a MyBlackBoxListCallback built on that controller,
 * and the reply comes back as one of the BlackBoxView methods below. Row taps arrive through
 * BlackBoxDelegate: openPost starts the post screen, and showMessage opens the message dialog.
 */
package com.solsavan.ojfm.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeListAdapter
import app.delegates.BlackBoxDelegate
import app.dialogs.MessageDialogFragment
import app.listeners.ClickHandler
import app.network.ApiClient
import app.network.callbacks.BlackBoxController
import app.network.callbacks.MyBlackBoxListCallback
import app.network.contracts.BlackBoxView
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityMyBoxListBinding
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.CompanyBlackBoxVO
import com.solsavan.ojfm.networks.requests.EmptyRequest
import com.solsavan.ojfm.networks.responses.BlackBoxListResponse
import com.solsavan.ojfm.networks.responses.MyBlackBoxListResponse

/**
 * A company's or agency's own black-box reports about employees, reloaded whenever the screen comes
 * back. The code gives this screen no add button, and nothing starts AddBlackBoxEmployeeActivity.
 */
class MyBlackBoxEmployeeActivity : BaseActivity(), BlackBoxView, BlackBoxDelegate {

    private lateinit var binding: ActivityMyBoxListBinding
    private lateinit var mAdapter: MultiTypeListAdapter
    private lateinit var mViewModel: BlackBoxController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBoxListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.str_my_black_box_employee)
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler(this, 8))

        mAdapter = MultiTypeListAdapter(this)
        binding.rvBoxList.layoutManager = LinearLayoutManager(this)
        binding.rvBoxList.adapter = mAdapter

        // ViewModelProvider scoped to this activity returns the same controller across
        // configuration changes, so its view is set again on every onCreate, before onResume sends
        // a request.
        mViewModel = ViewModelProvider(this)[BlackBoxController::class.java]
        mViewModel.view = this
    }

    override fun onResume() {
        super.onResume()
        // onMyBlackBoxList, onInvalidSession and showError each turn this loading state off again.
        showLoading(true)
        ApiClient.getService().getMyBlackBoxList(EmptyRequest()).enqueue(MyBlackBoxListCallback(mViewModel))
    }

    override fun onMyBlackBoxList(response: MyBlackBoxListResponse) {
        showLoading(false)
        // A reply without data leaves both the adapter and the empty label as they were.
        val data = response.data ?: return
        mAdapter.setItems(data.myBlackBoxList)
        // The empty label and the list swap: an empty list shows the label, and one or more rows
        // hide it.
        binding.tvBoxEmpty.visibility = if (data.myBlackBoxList.isEmpty()) View.VISIBLE else View.GONE
    }

    /** This screen requests only the user's own list. */
    override fun onBlackBoxListLoaded(response: BlackBoxListResponse) {}

    override fun onInvalidSession(message: String?, details: String?) {
        showLoading(false)
        showMessage(this, message)
    }

    override fun showError(message: String, details: String?) {
        showLoading(false)
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }

    override fun openPost(vo: CompanyBlackBoxVO) {
        // The row must carry postById; the !! throws when it is null.
        startActivity(PostByIdActivity.newIntent(this, vo.postById!!))
    }

    override fun showMessage(vo: CompanyBlackBoxVO) {
        // The text reaches the dialog through a static field, so it has to be set before show.
        MessageDialogFragment.message = vo.messageLong.toString()
        MessageDialogFragment().show(supportFragmentManager, "Message")
    }
}
