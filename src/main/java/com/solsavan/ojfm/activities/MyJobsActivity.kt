/*
 * Lists the jobs the account has posted and keeps that list in step with deletions. Requests go
 * straight through ApiClient, and their callbacks are built on a MyJobsPresenter whose view is
 * this activity. Replies come back as the MyJobsView methods: showMyJobs with a MyJobsResponse
 * fills the list, and the EmptyResponse overload that follows a deletion reloads it. Each request
 * first shows loadingDialog, and each reply path dismisses it; on the deletion path this happens
 * only once the reload has answered.
 */
package com.solsavan.ojfm.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeListAdapter
import app.delegates.MyJobDelegate
import app.listeners.ClickHandler
import app.listeners.ScreenClickListener
import app.network.ApiClient
import app.network.callbacks.DeleteJobCallback
import app.network.callbacks.MyJobsCallback
import app.network.callbacks.MyJobsPresenter
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityMyJobsBinding
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.MyJobsVO
import com.solsavan.ojfm.networks.requests.MyJobDeleteRequest
import com.solsavan.ojfm.networks.responses.EmptyResponse
import com.solsavan.ojfm.networks.responses.MyJobsResponse
import views.MyJobsView

/**
 * A company's or agency's posted jobs. A row's edit button opens the job in [AddPostJobActivity],
 * its delete button deletes the job at once, and the add button (ScreenClickListener
 * 11) posts a new job. The list is loaded again whenever the screen comes back.
 */
class MyJobsActivity : BaseActivity(), MyJobsView, MyJobDelegate {

    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var binding: ActivityMyJobsBinding
    lateinit var viewModel: MyJobsPresenter
    lateinit var jobAdapter: MultiTypeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyJobsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler(this, 9))
        binding.toolbar.title.text = getString(R.string.str_my_jobs)

        // Scoped to the activity, so the same presenter survives configuration changes; its view
        // must be set before the first request in onResume.
        viewModel = ViewModelProvider(this).get(MyJobsPresenter::class.java)
        viewModel.view = this

        jobAdapter = MultiTypeListAdapter(this)
        binding.rvMyJobs.layoutManager = LinearLayoutManager(this)
        binding.rvMyJobs.adapter = jobAdapter
        binding.btnAddJob.setOnClickListener(ScreenClickListener(11, this))
    }

    override fun onResume() {
        super.onResume()
        loadJobs()
    }

    private fun loadJobs() {
        // When loadingDialog is null nothing is shown, but the request is still sent.
        loadingDialog?.show()
        ApiClient.getService().getMyJobList().enqueue(MyJobsCallback(viewModel))
    }

    override fun showMyJobs(response: MyJobsResponse) {
        loadingDialog?.dismiss()
        // Missing data clears the list instead of keeping the old rows.
        jobAdapter.setItems(response.data?.jobResponseList ?: mutableListOf<MyJobsVO>())
    }

    /** A job was deleted. */
    override fun showMyJobs(response: EmptyResponse) {
        // The loading dialog shown by onDeleteMyJob stays up until the reply to this reload
        // dismisses it.
        loadJobs()
    }

    override fun onTapMyJob(vo: MyJobsVO) {
        // The job id travels in a static field, not in the Intent, so it is set before
        // startActivity; a null id throws here.
        AddPostJobActivity.jobId = vo.id!!
        startActivity(Intent(this, AddPostJobActivity::class.java))
    }

    override fun onDeleteMyJob(vo: MyJobsVO) {
        loadingDialog?.show()
        val request = MyJobDeleteRequest()
        request.id = vo.id
        ApiClient.getService().deleteJob(request).enqueue(DeleteJobCallback(viewModel))
    }

    /** "1001" of the list: the session is no longer valid. */
    override fun showAlert(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    /** "1001" of a deletion. */
    override fun showErrorDialog(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        loadingDialog?.dismiss()
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
