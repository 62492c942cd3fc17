/*
 * Shows one job category's jobs as a paged list, above a grid of categories, with a sort spinner
 * and a filter dialog. Each onResume requests the filter preload, which fills the category grid
 * and the sort spinner. Category taps, sort changes, applied filters and scrolling to the bottom
 * then call fetchJobs, which sends the shared mJobRequest with mCategoryIds, mPage and mSortBy.
 * The AgencyViewModel, whose view is set to this fragment, is handed to both network callbacks,
 * and the overrides onPreloadResponse, onJobsResponse, showError and onFailure handle the results.
 * mPage and the visibility of pgLoading are the state that keeps paging in order.
 */
package com.solsavan.ojfm.fragments

import app.adapter.DelegatingViewHolderFactory
import app.adapter.FilterSpinnerAdapter3
import app.adapter.SelectableItemAdapter
import app.priority.AlertDialogBuilder
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.listing.InvalidSessionFragment
import views.ViewUtils
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.AgencyDetailActivity
import com.solsavan.ojfm.activities.BaseActivity
import com.solsavan.ojfm.activities.CompanyDetailActivity
import com.solsavan.ojfm.activities.CompanyJobDetailActivity
import com.solsavan.ojfm.activities.JobSeekerDetailActivity
import com.solsavan.ojfm.activities.LoginActivity
import com.solsavan.ojfm.model.JobCategoryVO
import com.solsavan.ojfm.model.JobFilterPreloadVO
import com.solsavan.ojfm.model.JobVO
import com.solsavan.ojfm.networks.requests.JobFilterPreloadRequest
import com.solsavan.ojfm.networks.requests.JobWithFilterRequest
import com.solsavan.ojfm.networks.responses.JobFilterPreloadResponse
import com.solsavan.ojfm.networks.responses.JobWithFilterResponse
import app.ui.binding.FragmentAgencyBinding
import app.delegates.JobCategoryListener
import app.delegates.JobDelegate
import app.dialogs.AboutCompanyDialogFragment
import app.dialogs.FilterCompanyDialog
import app.network.callbacks.AgencyViewModel
import app.network.callbacks.JobFilterObserver
import app.network.callbacks.JobFilterPreloadCallback
import views.JobListView

class AgencyFragment : InvalidSessionFragment(), JobDelegate, JobCategoryListener, JobListView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding!! only holds while the view
     * exists.
     */
    private var _binding: FragmentAgencyBinding? = null
    private val binding get() = _binding

    /**
     * Root of the inflated layout, also used as the context for adapters, intents and dialogs.
     */
    lateinit var mView: View
    private lateinit var mJobCategoryAdapter: SelectableItemAdapter
    private lateinit var mAgencyJobAdapter: DelegatingViewHolderFactory
    private lateinit var mFilterAdapter: FilterSpinnerAdapter3
    private lateinit var mViewModelPreload: AgencyViewModel
    /**
     * Stays null until a preload response carries data; until then the filter card ignores clicks.
     */
    private var mFilterPreload: JobFilterPreloadVO? = null
    private var isLogin = false
    /**
     * Ids sent as categoryIds; while it is empty, fetchJobs and scroll paging do nothing.
     */
    private var mCategoryIds: ArrayList<Long> = ArrayList()
    /**
     * Starts at 1 and is replaced by the adapter's filter id on each spinner selection.
     */
    private var mSortBy = 1
    /**
     * Number of the next page to request: reset to 1 for a new category, sort or filter and raised
     * after each page that had jobs, e.g. after page 1 arrives it is 2 and the next bottom scroll
     * asks for page 2.
     */
    private var mPage = 1
    /**
     * Reused for every jobs request, so filter values from onFilterApplied stay in effect across
     * later category and sort changes.
     */
    private val mJobRequest = JobWithFilterRequest()
    /**
     * A Spinner reports a selection when its adapter is set; while this is true that call only
     * records the sort id and does not fetch.
     */
    private var ignoreFirst = true
    private var mMenuType = 2
    private var jobCategoryId = -1
    /**
     * Taken from the latest jobs response; 1 makes a job tap open the category detail screen
     * instead of the job detail.
     */
    private var goToSubscribePage = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_agency, container, false)
        // Throws with the resource name when a required child is missing; returning Nothing lets
        // each ?: below yield a non-null view.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        val scrollView = ViewUtils.findChildViewById(view, R.id.container) as NestedScrollView?
            ?: missingView(R.id.container)
        val cvFilter = ViewUtils.findChildViewById(view, R.id.cv_filter) as MaterialCardView?
            ?: missingView(R.id.cv_filter)
        // Looked up only so a layout without this label fails here; it is not passed to the
        // binding.
        ViewUtils.findChildViewById(view, R.id.lbl_browse_by_category) as AppCompatTextView?
            ?: missingView(R.id.lbl_browse_by_category)
        val pgLoading = ViewUtils.findChildViewById(view, R.id.pg_loading) as ProgressBar?
            ?: missingView(R.id.pg_loading)
        val rvAgencyJob = ViewUtils.findChildViewById(view, R.id.rv_agency_job) as RecyclerView?
            ?: missingView(R.id.rv_agency_job)
        val rvAgencyJobCategory =
            ViewUtils.findChildViewById(view, R.id.rv_agency_job_category) as RecyclerView?
                ?: missingView(R.id.rv_agency_job_category)
        val spSorting = ViewUtils.findChildViewById(view, R.id.sp_sorting) as AppCompatSpinner?
            ?: missingView(R.id.sp_sorting)
        val tvJobCategory =
            ViewUtils.findChildViewById(view, R.id.tv_job_category) as AppCompatTextView?
                ?: missingView(R.id.tv_job_category)
        val tvJobCount = ViewUtils.findChildViewById(view, R.id.tv_job_count) as AppCompatTextView?
            ?: missingView(R.id.tv_job_count)
        // The constructor arguments are positional, so their order has to match
        // FragmentAgencyBinding's parameters.
        _binding = FragmentAgencyBinding(
            view as ConstraintLayout, scrollView, cvFilter, pgLoading, rvAgencyJob,
            rvAgencyJobCategory, spSorting, tvJobCategory, tvJobCount
        )
        mView = binding!!.root
        mJobCategoryAdapter = SelectableItemAdapter(this)
        mAgencyJobAdapter = DelegatingViewHolderFactory(this)
        binding!!.rvAgencyJobCategory.layoutManager =
            GridLayoutManager(mView.context, 3)
        binding!!.rvAgencyJobCategory.setHasFixedSize(true)
        binding!!.rvAgencyJobCategory.adapter = mJobCategoryAdapter
        binding!!.rvAgencyJob.layoutManager = LinearLayoutManager(mView.context)
        binding!!.rvAgencyJob.setHasFixedSize(true)
        binding!!.rvAgencyJob.adapter = mAgencyJobAdapter
        // The bottom is reached when scrollY equals content height minus viewport height, e.g.
        // 3000 - 1200 fires at scrollY 1800.
        binding!!.container.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                // load the next page once the bottom of the list is reached, unless a page is
                // still on its way or no category is chosen
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight &&
                    binding!!.pgLoading.visibility != View.VISIBLE && mCategoryIds.size > 0) {
                    // Made visible before the request so more scroll events at the bottom do not
                    // send the same page again; onJobsResponse, showError and onFailure hide it.
                    binding!!.pgLoading.visibility = View.VISIBLE
                    fetchJobs()
                }
            })

        // Scoped to this fragment, so the same view model is returned across its view recreations.
        mViewModelPreload = ViewModelProvider(this).get(
            AgencyViewModel::class.java
        )
        mViewModelPreload.view = this

        binding!!.cvFilter.setOnClickListener{
            if(mFilterPreload != null)
                FilterCompanyDialog(this, mFilterPreload!!).show(parentFragmentManager, "")
        }

        // An empty sessionId counts as logged out: sorting, filter, category label and job count
        // are hidden, and isLogin sends category taps to the login screen.
        if(ApiClient.getUser().sessionId == ""){
            binding!!.spSorting.visibility = View.GONE
            binding!!.cvFilter.visibility = View.GONE
            binding!!.tvJobCategory.visibility = View.GONE
            binding!!.tvJobCount.visibility = View.GONE

            isLogin = false
        } else{
            isLogin = true
        }

        // get category id from the fragment arguments
        arguments?.let {
            // Bundle.getInt returns 0 when "id" is absent. No job request is sent here; the id
            // only lets later fetches and scroll paging run.
            jobCategoryId = it.getInt("id")
            if (mCategoryIds.size > 0) mCategoryIds.clear()
            mCategoryIds.add(jobCategoryId.toLong())
        }
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Each resume builds a new spinner adapter, so the flag is reset to skip that adapter's
        // first selection again.
        ignoreFirst = true
        // fetch filter preload
        try {
            (activity as BaseActivity).showLoading(true)
        } catch (ignore: Exception) {
        }
        val request = JobFilterPreloadRequest()
        // Same tab number as the jobs request in fetchJobs.
        request.tabNo = 2
        request.menuType = mMenuType
        ApiClient.getService().getJobFilterPreload(request)
            .enqueue(JobFilterPreloadCallback(mViewModelPreload))
    }

    override fun onPreloadResponse(response: JobFilterPreloadResponse) {
        hideLoading()
        if (response.data != null) {
            mFilterPreload = response.data
            if (response.data!!
                    .jobCategoryResponseList!!.size > 0)
            {
                mJobCategoryAdapter.setPosition(-1)
                mJobCategoryAdapter.setItems(response.data!!.jobCategoryResponseList!!)
            }
            if (response.data!!.sortByResponseList!!.size > 0) {
                // A new adapter is created for every preload response and kept in mFilterAdapter
                // for mapping positions to sort ids.
                binding!!.spSorting.adapter =
                    FilterSpinnerAdapter3(
                        mView.context,
                        response.data!!.sortByResponseList!!,
                        0
                    )
                        .also { mFilterAdapter = it }
                binding!!.spSorting.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // The sort id is stored even for the skipped first selection, so later
                            // fetches use it.
                            mSortBy = mFilterAdapter.getFilterId(position)
                            if (ignoreFirst) {
                                ignoreFirst = false
                            } else {
                                // A new sort order starts again from the first page.
                                mPage = 1
                                fetchJobs()
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }
                    }
            }
        }
    }

    override fun onJobsResponse(response: JobWithFilterResponse) {
        hideLoading()
        // Ends the paging indicator that the scroll listener turned on.
        if (binding!!.pgLoading.getVisibility() == View.VISIBLE) {
            binding!!.pgLoading.setVisibility(View.GONE)
        }
        if (response.data != null) {
            binding!!.tvJobCount.text = response.data!!.jobsCount.toString()
            goToSubscribePage = response.data!!.goToSubscribePage!!

            if (response.data!!.jobResponseList != null && response.data!!.jobResponseList!!.size > 0) {
                // Page 1 replaces the list and scrolls to the top 100 ms later; later pages are
                // appended.
                if (mPage == 1) {
                    mAgencyJobAdapter.setItems(response.data!!.jobResponseList!!)
                    binding!!.container.postDelayed(Runnable {
                        binding!!.container.fullScroll(
                            View.FOCUS_UP
                        )
                    }, 100)
                } else
                    mAgencyJobAdapter.addItems(response.data!!.jobResponseList!!)
                // Raised only when the page had jobs: if page 3 comes back empty, mPage stays 3
                // and the next bottom scroll asks for page 3 again.
                mPage++
            } else if (mPage == 1) {
                // An empty first page leaves no job of the previous list on screen.
                mAgencyJobAdapter.setItems(ArrayList())
            }
        }
    }

    override fun onFilterApplied(request: JobWithFilterRequest) {
        // Only these four fields are copied; tabNo, categoryIds, pagination and sortBy are set in
        // fetchJobs.
        mJobRequest.genderCodes = request.genderCodes
        mJobRequest.expLvlId = request.expLvlId
        mJobRequest.salaryFrom = request.salaryFrom
        mJobRequest.salaryTo = request.salaryTo

        mPage = 1
        fetchJobs()
    }

    override fun onJobCategoryClicked(jobCategory: JobCategoryVO) {
        // mCategoryIds holds at most one id because it is cleared before every add. A tap that
        // opens a detail screen keeps the listed category.
        if (isLogin) {
            // A subscribed category loads its jobs here. For an unsubscribed one, regType 1 or 2
            // opens a detail screen, regType 3 loads the jobs the same way, and any other regType
            // does nothing.
            if (jobCategory.subscribed!!) {
                mCategoryIds.clear()
                mCategoryIds.add(jobCategory.id!!.toLong())
                binding!!.tvJobCategory.setText(
                    " " + jobCategory.name.toString() + " Found"
                )
                mPage = 1
                fetchJobs()
                return
            } else {
                val user = ApiClient.getUser()
                // The session is checked again against the current user, not the isLogin value set
                // when the view was created.
                if (user.sessionId != "") {
                    when (user.regType) {
                        1 -> openCategoryDetail(jobCategory.id!!)
                        2 -> openCategoryDetail(jobCategory.id!!)
                        3 -> {
                            mCategoryIds.clear()
                            mCategoryIds.add(jobCategory.id!!.toLong())
                            binding!!
                                .tvJobCategory.setText(" " + jobCategory.name.toString() + " Found")
                            mPage = 1
                            fetchJobs()
                        }
                    }
                }
            }
        }else{
            // Logged-out users are sent to login and the host activity is finished, so returning
            // does not come back to this screen.
            val intent = Intent(mView.context, LoginActivity::class.java)
            startActivity(intent)
            requireActivity().finish()
        }


    }

    override fun onJobClicked(job: JobVO) {
        // Compares against the value from the latest jobs response, so it can change between
        // pages.
        if(goToSubscribePage == 1)
            openCategoryDetail(job.jobCategoryId!!)
        else
            startActivity(
                CompanyJobDetailActivity.createIntent(
                    mView.context,
                    2,
                    job.id!!
                )
            )
    }

    override fun onAboutCompany(job: JobVO) {
        // Kotlin's toString on a null value gives the text "null", so missing agency data shows
        // that word in the dialog.
        AboutCompanyDialogFragment.title = job.agencyName.toString()
        AboutCompanyDialogFragment.imageUrl = job.agencyImage.toString()
        AboutCompanyDialogFragment.description = job.about.toString()
        AboutCompanyDialogFragment().show(parentFragmentManager, "AboutCompany")
    }

    override fun showError(message: String, tag: String?) {
        hideLoading()
        // Uses ?. so an error that arrives after onDestroyView does not touch the cleared binding.
        binding?.pgLoading?.visibility = View.GONE
        AlertDialogBuilder(mView.context)
            .show(getString(R.string.errorTitle), message)
    }

    override fun onFailure(errorMessage: String, threat: String?) {
        hideLoading()
        binding?.pgLoading?.visibility = View.GONE
        // Failures go to the base class's invalid-session dialog instead of the generic error
        // dialog.
        showInvalidSessionDialog(requireActivity(), errorMessage)
    }

    fun fetchJobs() {
        // Without a category nothing is sent and the loading state is not shown.
        if (mCategoryIds.size > 0) {
            try {
                (activity as BaseActivity).showLoading(true)
            } catch (ignore: Exception) {
            }
            // The category grid is redrawn each time jobs are requested.
            mJobCategoryAdapter.notifyDataSetChanged()
            mJobRequest.tabNo = 2
            mJobRequest.categoryIds = mCategoryIds
            mJobRequest.pagination = mPage
            mJobRequest.sortBy = mSortBy
            ApiClient.getService().getJobsWithFilters(
                mJobRequest
            ).enqueue(
                JobFilterObserver(
                    mViewModelPreload
                )
            )
        }
    }

    /**
     * Opens the detail screen for the user's regType with the category id and mMenuType; a
     * logged-out user or another regType opens nothing.
     */
    private fun openCategoryDetail(jobCategoryId: Int) {
        val user = ApiClient.getUser()
        if (user.sessionId != "") {
            when (user.regType) {
                1 -> startActivity(
                    CompanyDetailActivity.createIntent(
                        mView.context,
                        jobCategoryId,
                        mMenuType
                    )
                )
                2 -> startActivity(
                    AgencyDetailActivity.createIntent(
                        mView.context,
                        jobCategoryId,
                        mMenuType
                    )
                )
                3 -> startActivity(
                    JobSeekerDetailActivity.createIntent(
                        mView.context,
                        jobCategoryId,
                        mMenuType
                    )
                )
            }
        }
    }

    private fun hideLoading() {
        // The cast throws when there is no host activity or it is not a BaseActivity; the
        // exception is swallowed, so the loading toggle is simply skipped.
        try {
            (activity as BaseActivity).showLoading(false)
        } catch (ignore: Exception) {
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
