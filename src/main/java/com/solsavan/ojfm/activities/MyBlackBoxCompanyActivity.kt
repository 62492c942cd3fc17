package com.solsavan.ojfm.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeListAdapter
import app.delegates.BlackBoxDelegate
import app.dialogs.MessageDialogFragment
import app.listeners.ClickHandler2
import app.listeners.ScreenClickListener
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
 * A job seeker's own black-box reports about companies. Add opens the report form, or the
 * black-box subscription while the user has no black-box access ([mustSubscribe]). The list is
 * reloaded whenever the screen comes back, so a new report shows at once.
 */
class MyBlackBoxCompanyActivity : BaseActivity(), BlackBoxView, BlackBoxDelegate {

    companion object {
        /** Read by ClickHandler2 10; carries no state. */
        const val companionMarker = 0

        /** Read by ScreenClickListener 10; carries no state. */
        const val REQUEST_CODE = 0
    }

    /**
     * The reply's goToBlackBoxSubscirbePage: true while the user must subscribe before reporting, so
     * that add (ScreenClickListener 10) opens SubscribeBlackBoxActivity instead of the report form.
     */
    @JvmField
    var mustSubscribe = false

    private lateinit var binding: ActivityMyBoxListBinding
    private lateinit var mAdapter: MultiTypeListAdapter
    private lateinit var mViewModel: BlackBoxController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBoxListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.str_my_black_box_company)
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler2(10, this))
        binding.btnBoxAdd.visibility = View.VISIBLE
        binding.btnBoxAdd.setOnClickListener(ScreenClickListener(10, this))

        mAdapter = MultiTypeListAdapter(this)
        binding.rvBoxList.layoutManager = LinearLayoutManager(this)
        binding.rvBoxList.adapter = mAdapter

        mViewModel = ViewModelProvider(this)[BlackBoxController::class.java]
        mViewModel.view = this
    }

    override fun onResume() {
        super.onResume()
        showLoading(true)
        ApiClient.getService().getMyBlackBoxList(EmptyRequest()).enqueue(MyBlackBoxListCallback(mViewModel))
    }

    override fun onMyBlackBoxList(response: MyBlackBoxListResponse) {
        showLoading(false)
        val data = response.data ?: return
        mustSubscribe = data.goToBlackBoxSubscirbePage == true
        mAdapter.setItems(data.myBlackBoxList)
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
        startActivity(PostByIdActivity.newIntent(this, vo.postById!!))
    }

    override fun showMessage(vo: CompanyBlackBoxVO) {
        MessageDialogFragment.message = vo.messageLong.toString()
        MessageDialogFragment().show(supportFragmentManager, "Message")
    }
}
