/*
 * Shows a paged list of job seeker alerts and lets the user open a candidate's details. onCreate
 * wires the view model to this screen, sets up the list with a load-more listener, and requests
 * the first page. fetchCandidates sends a SeekerAlertRequest for the current page through a
 * SeekerAlertObserver. Results come back through onSeekerAlertLoaded, onFailure or onError. The
 * page and noMoreItems fields are the state shared between these request and result steps.
 */
package com.solsavan.ojfm.activities

import app.adapter.DelegatingViewHolderFactory
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.network.ApiClient
import com.google.android.material.snackbar.Snackbar
import com.solsavan.ojfm.R
import app.ui.binding.ActivityJobSeekerAlertBinding
import com.solsavan.ojfm.model.JobSeekerListVO
import com.solsavan.ojfm.networks.requests.JobSeekerWithFilterRequest
import com.solsavan.ojfm.networks.requests.SeekerAlertRequest
import com.solsavan.ojfm.networks.responses.SeekerAlertResponse
import com.solsavan.ojfm.activities.BaseActivity
import common.JobSeekerLoadingListener
import app.delegates.FilterCallback
import app.priority.AlertDialogBuilder
import viewmodels.SeekerAlertObserver
import viewmodels.SeekerAlertViewModel
import views.SeekerAlertView

class JobSeekerAlertActivity : BaseActivity(), SeekerAlertView, FilterCallback {

    companion object {
        const val UNSET = 0
    }

    lateinit var binding: ActivityJobSeekerAlertBinding
    lateinit var viewModel: SeekerAlertViewModel
    lateinit var adapter: DelegatingViewHolderFactory
    /**
     * One-based page number sent with each request; while it is 1 a loaded result replaces the
     * list instead of being appended.
     */
    var page = 1
    /**
     * Set when a page comes back empty; fetchCandidates reads it to switch off load-more for pages
     * after the first.
     */
    var noMoreItems = false
    var loggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJobSeekerAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.title.text = resources.getString(R.string.str_seeker_alert)
        val session = ApiClient.getUser()
        // True only when the session id is neither null nor empty; it decides whether tapping a
        // candidate opens details or the login screen.
        loggedIn = session.sessionId != "" && session.sessionId != null
        viewModel = ViewModelProvider(this).get(SeekerAlertViewModel::class.java)
        // Assigned before the first fetch, so the view model already refers to this screen when
        // results come back.
        viewModel.view = this
        adapter = DelegatingViewHolderFactory(this)
        binding.rvJobSeeker.setHasFixedSize(true)
        binding.rvJobSeeker.adapter = adapter
        // Only scroll-to-end paging is used, so nothing reloads page 1 except the initial fetch.
        binding.rvJobSeeker.setPullRefreshEnabled(false)
        binding.rvJobSeeker.setLoadingListener(JobSeekerLoadingListener(this))
        fetchCandidates()
    }

    fun fetchCandidates() {
        try {
            loadingDialog?.show()
            // Exceptions from showing the dialog are swallowed, so the request below is still
            // sent.
            if (page != 1) binding.rvJobSeeker.setLoadingMoreEnabled(!noMoreItems)
        } catch (e: Exception) {
        }
        val request = SeekerAlertRequest(page)
        ApiClient
            .getService()
            .getSeekerAlerts(request)
            .enqueue(SeekerAlertObserver(viewModel))
    }

    override fun onFailure(message: String, title: String?) {
        // The load-more footer is reset, and the next scroll to the end asks for the failed page
        // again.
        binding.rvJobSeeker.loadMoreComplete()
        // Stepping back never goes below 1; for example, a failed page 3 leaves page at 2.
        if (page > 1) page--
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }
        this.showToastMessage(message)
    }

    override fun onError(message: String, title: String?) {
        binding.rvJobSeeker.loadMoreComplete()
        if (page > 1) page--
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }
        // Unlike onFailure, the message appears in a dialog with the error title rather than a
        // toast.
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }

    override fun onSeekerAlertLoaded(response: SeekerAlertResponse) {
        binding.rvJobSeeker.loadMoreComplete()
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }
        // A null data or list leaves the shown items and noMoreItems unchanged.
        response.data?.candiateList?.let {
            Toast.makeText(this, page.toString(), Toast.LENGTH_SHORT).show()
            if (it.size == 0) {
                noMoreItems = true
                Snackbar.make(binding.root, "No more items.", Snackbar.LENGTH_SHORT).show()
            } else {
                noMoreItems = false
                // The first page replaces the list, later pages are appended
                if (page == 1) adapter.setItems(it) else adapter.addItems(it)
            }
        }
    }

    override fun onJobSeekerClicked(vo: JobSeekerListVO) {
        if (loggedIn) {
            // Both ids must be non-null, or the double-bang throws; they are handed over through
            // CandidateDetailActivity's shared fields, not intent extras.
            CandidateDetailActivity.jobSeekerId = vo.id!!.toInt()
            CandidateDetailActivity.jobCategoryId = vo.jobCategorySubId!!.toInt()
            startActivity(Intent(this, CandidateDetailActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            // Finishing removes this screen from the back stack.
            finish()
        }
    }

    override fun onFilterApplied(request: JobSeekerWithFilterRequest) {
    }

}
