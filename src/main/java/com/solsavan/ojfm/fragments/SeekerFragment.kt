/*
 * Shows a three-column grid of job categories above a paged list of job seekers, plus sort, filter
 * and count controls that are hidden for users without a session. onCreateView binds the views and
 * adapters, reads the login state and any argument category, and onResume asks ApiClient for
 * preload data with a callback built on the view model, whose view is this fragment.
 * onPreloadLoaded fills the category grid and sort spinner and replays a tap on the argument
 * category. Category taps, sort changes and applied filters reset pagination to 1 and call
 * loadJobSeekers. onJobSeekersLoaded either replaces the list or appends a page, so categoryIds,
 * sortBy, pagination and the one reused request object are the state these steps share.
 */
package com.solsavan.ojfm.fragments

import app.adapter.DelegatingViewHolderFactory
import app.adapter.FilterSpinnerAdapter3
import app.adapter.SelectableItemAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import com.solsavan.ojfm.activities.BaseActivity
import app.ui.binding.ResetPasswordBinding
import app.network.callbacks.JobSeekerHolder
import app.network.callbacks.JobSeekerFilterCallback
import app.network.callbacks.JobSeekerPreloadCallback
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.AgencyDetailActivity
import com.solsavan.ojfm.activities.CandidateDetailActivity
import com.solsavan.ojfm.activities.CompanyDetailActivity
import com.solsavan.ojfm.activities.JobSeekerDetailActivity
import com.solsavan.ojfm.activities.LoginActivity
import com.solsavan.ojfm.model.JobCategoryVO
import com.solsavan.ojfm.model.JobFilterPreloadVO
import com.solsavan.ojfm.model.JobSeekerListVO
import com.solsavan.ojfm.model.UserVO
import com.solsavan.ojfm.networks.requests.JobSeekerWithFilterRequest
import com.solsavan.ojfm.networks.responses.JobSeekerPreloadResponse
import com.solsavan.ojfm.networks.responses.JobSeekerWithFilterResponse
import app.views.JobSeekerView
import app.delegates.FilterCallback
import app.delegates.JobCategoryListener
import app.priority.AlertDialogBuilder
import com.google.gson.Gson
import app.listing.InvalidSessionFragment
import app.listing.PhoneClickListener
import listing.ScrollChangeListener
import views.ViewUtils

/**
 * Acts as the view for JobSeekerHolder and as the listener for both adapters and the filter
 * screen, so the network callbacks and item taps all come back into this class.
 */
class SeekerFragment : InvalidSessionFragment(), JobCategoryListener, FilterCallback,
    JobSeekerView {

    /**
     * Root of the inflated layout; its context is used for intents, adapters and dialogs for the
     * whole life of the fragment.
     */
    private lateinit var mView: View
    private lateinit var mViewModel: JobSeekerHolder
    private lateinit var mJobCategoryAdapter: SelectableItemAdapter
    private lateinit var mJobSeekerAdapter: DelegatingViewHolderFactory
    private lateinit var mFilterAdapter: FilterSpinnerAdapter3
    var jobFilterPreload: JobFilterPreloadVO? = null
    /**
     * Copied from the last list response; 1 makes a job seeker tap open the category detail screen
     * instead of the candidate screen.
     */
    private var goToSubscribePage = 0
    /**
     * Set once in onCreateView from the stored session, so a login made while this fragment is
     * alive is not seen until the view is rebuilt.
     */
    private var isLoggedIn = false

    //search
    private val categoryIds: ArrayList<Long> = arrayListOf()
    /**
     * Sort id sent with each search; stays 1 until the spinner reports its first selection.
     */
    private var sortBy = 1
    /**
     * Page number for the next request: reset to 1 for a new search and raised by one after each
     * non-empty page.
     */
    private var pagination = 1
    /**
     * Never reassigned here, so every detail screen is opened with list type 3.
     */
    private var listType = 3
    /**
     * Reused for every search, so filter fields set in onFilterApplied persist across later
     * category and sort changes.
     */
    private val jobSeekerRequest = JobSeekerWithFilterRequest()
    /**
     * True while the spinner's first selection event after a new adapter is still pending; that
     * event updates sortBy but starts no load.
     */
    private var ignoreSpinnerEvent = true
    /**
     * Category id passed in the arguments, or -1 when there is none.
     */
    private var selectedCategoryId = -1
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ResetPasswordBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_job_seeker, container, false)
        // look up every bound view, failing on the first one that is missing
        val scrollView = ViewUtils.findChildViewById(view, R.id.container) as NestedScrollView?
            ?: throw missingViewError(view, R.id.container)
        val filterCard = ViewUtils.findChildViewById(view, R.id.cv_filter) as MaterialCardView?
            ?: throw missingViewError(view, R.id.cv_filter)
        if (ViewUtils.findChildViewById(view, R.id.lbl_browse_by_category) as AppCompatTextView? == null)
            throw missingViewError(view, R.id.lbl_browse_by_category)
        val loadingBar = ViewUtils.findChildViewById(view, R.id.pg_loading) as ProgressBar?
            ?: throw missingViewError(view, R.id.pg_loading)
        val jobSeekerList = ViewUtils.findChildViewById(view, R.id.rv_jobseeker_job) as RecyclerView?
            ?: throw missingViewError(view, R.id.rv_jobseeker_job)
        val jobCategoryList =
            ViewUtils.findChildViewById(view, R.id.rv_jobseeker_job_category) as RecyclerView?
                ?: throw missingViewError(view, R.id.rv_jobseeker_job_category)
        val sortingSpinner = ViewUtils.findChildViewById(view, R.id.sp_sorting) as AppCompatSpinner?
            ?: throw missingViewError(view, R.id.sp_sorting)
        val jobCategoryText =
            ViewUtils.findChildViewById(view, R.id.tv_job_category) as AppCompatTextView?
                ?: throw missingViewError(view, R.id.tv_job_category)
        val jobCountText = ViewUtils.findChildViewById(view, R.id.tv_job_count) as AppCompatTextView?
            ?: throw missingViewError(view, R.id.tv_job_count)
        val blackListText =
            ViewUtils.findChildViewById(view, R.id.tv_see_black_list) as AppCompatTextView?
                ?: throw missingViewError(view, R.id.tv_see_black_list)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = view as ConstraintLayout
        binding = ResetPasswordBinding(
            layout, scrollView, filterCard, loadingBar, jobSeekerList, jobCategoryList,
            sortingSpinner, jobCategoryText, jobCountText, blackListText
        )
        mView = binding!!.root

        mViewModel = ViewModelProvider(this).get(JobSeekerHolder::class.java)
        mViewModel.view = this

        mJobCategoryAdapter = SelectableItemAdapter(this)
        mJobSeekerAdapter = DelegatingViewHolderFactory(this)

        // Three categories per row.
        binding!!.rvJobseekerJobCategory.layoutManager = GridLayoutManager(mView.context, 3)
        binding!!.rvJobseekerJobCategory.setHasFixedSize(true)
        binding!!.rvJobseekerJobCategory.adapter = mJobCategoryAdapter

        binding!!.rvJobseekerJob.layoutManager = LinearLayoutManager(mView.context, LinearLayoutManager.VERTICAL, false)
        binding!!.rvJobseekerJob.setHasFixedSize(true)
        binding!!.rvJobseekerJob.adapter = mJobSeekerAdapter

        binding!!.container.setOnScrollChangeListener(
            ScrollChangeListener(binding!!, this)
        )

        binding!!.cvFilter.setOnClickListener(PhoneClickListener(0, this))

        val user: UserVO = ApiClient.getUser()
        // A null or empty session id counts as logged out, and the sort, filter, count and black
        // list controls are hidden.
        if (user.sessionId == "" || user.sessionId == null) {
            binding!!.spSorting.visibility = View.GONE
            binding!!.cvFilter.visibility = View.GONE
            binding!!.tvJobCategory.visibility = View.GONE
            binding!!.tvJobCount.visibility = View.GONE
            binding!!.tvSeeBlackList.visibility = View.GONE
            isLoggedIn = false
        } else {
            isLoggedIn = true
        }

        if (arguments != null) {
            // Bundle.getInt returns 0 when there is no "id" key, so an argument bundle without it
            // selects category 0.
            selectedCategoryId = arguments!!.getInt("id")
            if (categoryIds.size > 0)
                categoryIds.clear()
            // For example, id 5 leaves selectedCategoryId = 5 and categoryIds = [5]; no search is
            // sent yet, because onPreloadLoaded replays the tap once the category list arrives.
            categoryIds.add(selectedCategoryId.toLong())
        }

        return mView
    }

    /**
     * Builds the exception thrown by onCreateView, naming the missing view by its resource name.
     */
    private fun missingViewError(view: View, id: Int): NullPointerException {
        return NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onResume() {
        super.onResume()

        // A fresh spinner adapter is set in each onPreloadLoaded, so its initial selection event
        // must again be skipped.
        ignoreSpinnerEvent = true

        // The cast fails when the host is not a BaseActivity or the fragment is detached; the
        // spinner is then simply not shown.
        try {
            (activity as BaseActivity).showLoading(true)
        } catch (e: java.lang.Exception) {
            // simply ignore
        }

        // Preload is requested on every resume, so coming back to this screen rebuilds the
        // category grid and sort spinner.
        ApiClient.getService().getJobSeekerPreload()
            .enqueue(JobSeekerPreloadCallback(mViewModel))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onJobCategoryClicked(data: JobCategoryVO) {
        val id = data.id!!
        // Listing a category replaces any earlier one, because the search sends only this single
        // id. A tap that opens the detail screen keeps the listed category.
        if (isLoggedIn) {
            // Subscribed categories always load the list. Otherwise companies (1) and agencies (2)
            // are sent to the detail screen, job seekers (3) load the list, and any other regType
            // does nothing. The argument category, once it has opened the detail screen, is
            // neither replayed when the user comes back nor listed.
            if (data.subscribed!!) {
                categoryIds.clear()
                categoryIds.add(id.toLong())
                binding!!.tvJobCategory.text = " ${data.name} Found"
                pagination = 1
                loadJobSeekers()
            } else {
                val user: UserVO = ApiClient.getUser()
                if (user.sessionId != "") {
                    // 1: company, 2: agency, 3: job seeker
                    when (user.regType) {
                        1 -> {
                            if (selectedCategoryId == id) { selectedCategoryId = -1; categoryIds.clear() }
                            openDetail(id);
                        }
                        2 -> {
                            if (selectedCategoryId == id) { selectedCategoryId = -1; categoryIds.clear() }
                            openDetail(id);
                        }
                        3 -> {
                            categoryIds.clear()
                            categoryIds.add(id.toLong())
                            binding!!.tvJobCategory.text = " ${data.name} Found"
                            pagination = 1
                            loadJobSeekers()
                        }
                    }
                }
            }
        } else {
            // Logged-out users are sent to login and the host activity is closed.
            val intent = Intent(mView.context, LoginActivity::class.java)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    override fun onJobSeekerClicked(vo: JobSeekerListVO) {

        // goToSubscribePage comes from the most recent list response, so the same tap can lead to
        // different screens after a new page loads.
        if (goToSubscribePage == 1) {
            openDetail(vo.jobCategoryId!!)
        } else {
            // The ids are handed over through CandidateDetailActivity's companion fields rather
            // than the intent, so they are assigned before the activity is started.
            CandidateDetailActivity.jobSeekerId = vo.id!!.toInt()
            CandidateDetailActivity.jobCategoryId = vo.jobCategorySubId!!.toInt()
            startActivity(Intent(mView.context, CandidateDetailActivity::class.java))
        }
    }

    /**
     * Picks the detail screen from the user's regType: company, agency or job seeker. With an
     * empty session id or any other regType nothing opens.
     */
    private fun openDetail(jobCategoryId: Int) {
        val user: UserVO = ApiClient.getUser()
        if (user.sessionId != "") {
            when (user.regType) {
                1 -> {
                    startActivity(CompanyDetailActivity.createIntent(mView.context, jobCategoryId, listType))
                }
                2 -> {
                    startActivity(AgencyDetailActivity.createIntent(mView.context, jobCategoryId, listType))
                }
                3 -> {
                    startActivity(JobSeekerDetailActivity.createIntent(mView.context, jobCategoryId, listType))
                }
            }
        }
    }

    override fun onPreloadLoaded(response: JobSeekerPreloadResponse) {
        hideLoading()
        if (response.data != null) {
            jobFilterPreload = response.data
            Log.e("JOBSEEKER", Gson().toJson(jobFilterPreload))

            // The matching category is highlighted and tapped as if by the user, so it follows the
            // same subscribed and regType rules. If no category has that id, nothing is
            // highlighted or loaded.
            if (selectedCategoryId != -1) {
                val jobCategoryList = response.data!!.jobCategoryResponseList
                for (i in jobCategoryList!!.indices) {
                    if (selectedCategoryId == jobCategoryList[i].id) {
                        mJobCategoryAdapter.setPosition(i)
                        onJobCategoryClicked(jobCategoryList[i])
                        break
                    }
                }
            } else {
                mJobCategoryAdapter.setPosition(-1)
            }
            // setPosition runs before setItems, so the highlight is already in place when the new
            // items are shown.
            mJobCategoryAdapter.setItems(response.data!!.jobCategoryResponseList!!)

            mFilterAdapter =
                FilterSpinnerAdapter3(mView.context, response.data!!.sortByResponseList!!, 0)
            binding!!.spSorting.adapter = mFilterAdapter
            binding!!.spSorting.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // sortBy is updated even on the skipped first event, so the spinner's starting
                    // entry becomes the sort for the first search.
                    sortBy = mFilterAdapter.getFilterId(position)

                    if (ignoreSpinnerEvent) ignoreSpinnerEvent = false
                    else {
                        pagination = 1
                        loadJobSeekers()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // empty
                }

            }
        }
    }

    override fun onJobSeekersLoaded(response: JobSeekerWithFilterResponse) {
        hideLoading()
        // Hides the inline progress bar as well as the activity's loading indicator.
        if (binding!!.pgLoading.visibility == View.VISIBLE)
            binding!!.pgLoading.visibility = View.GONE

        if (response.data != null) {
            binding!!.tvJobCount.text = response.data?.jobSeekersCount.toString()
            // The !! throws if the response carries data without this flag.
            goToSubscribePage = response.data!!.goToSubscribePage!!
            Log.e("JOBSEEKER_LIST", Gson().toJson(response.data?.jobSeekerResponseList))

            response.data?.let {
                // An empty or null page leaves the shown items and the page number unchanged.
                if (it.jobSeekerResponseList != null && it.jobSeekerResponseList!!.size > 0) {
                    // For example, a new category search sends page 1, replaces the items and sets
                    // pagination to 2; the next request then sends 2 and appends, raising it to 3.
                    if (pagination == 1) {
                        mJobSeekerAdapter.setItems(it.jobSeekerResponseList!!)
                        // Runs 100 ms later on the scroll view's queue, after the adapter has been
                        // given the new items.
                        binding!!.container.postDelayed({
                            binding!!.container.smoothScrollTo(0, 3)
                        }, 100L)
                    } else {
                        mJobSeekerAdapter.addItems(it.jobSeekerResponseList!!)
                    }
                    pagination++
                }
            }
        }
    }

    /**
     * Only the three filter fields are copied. Categories, page and sort are written into the
     * request by loadJobSeekers.
     */
    override fun onFilterApplied(request: JobSeekerWithFilterRequest) {
        jobSeekerRequest.expLvlId = request.expLvlId
        jobSeekerRequest.qualificationIds = request.qualificationIds
        jobSeekerRequest.genderCodes = request.genderCodes

        pagination = 1;
        loadJobSeekers()
    }

    /**
     * Uses safe calls on binding, so the inline progress bar is skipped when the view is already
     * gone.
     */
    override fun showError(message: String, url: String?) {
        hideLoading()
        binding?.pgLoading?.visibility = View.GONE
        AlertDialogBuilder(mView.context).show(getString(R.string.errorTitle), message)
    }

    override fun onFailure(error: String, errorUrl: String) {
        hideLoading()
        binding?.pgLoading?.visibility = View.GONE
        // Hands the error to the dialog from InvalidSessionFragment, using the host activity.
        showInvalidSessionDialog(requireActivity(), error)
    }

    companion object {
        val DEFAULT_MODE = 0
    }

    private fun hideLoading() {
        try {
            (activity as BaseActivity).showLoading(false)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Sends one search with the current categoryIds, pagination and sortBy, and the callback
     * reports back through the view model. It does nothing while no category is selected, so sort
     * or filter changes made before any category tap send no request.
     */
    fun loadJobSeekers() {
        if (categoryIds.size > 0) {
            try {
                (activity as BaseActivity).showLoading(true)
            } catch (e: Exception) {
                // ignore
            }
            // Redraws the category grid so it shows the newly selected category.
            mJobCategoryAdapter.notifyDataSetChanged()
            jobSeekerRequest.categoryIds = categoryIds
            jobSeekerRequest.pagination = pagination
            jobSeekerRequest.sortBy = sortBy
            Log.e("REQUEST_SEEKER", Gson().toJson(jobSeekerRequest))
            ApiClient.getService().getJobSeekersWithFilters(jobSeekerRequest)
                .enqueue(JobSeekerFilterCallback(mViewModel))
        }
    }
}
