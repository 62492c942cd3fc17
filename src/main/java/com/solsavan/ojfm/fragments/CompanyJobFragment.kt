/*
 * Shows a category grid and a paged, sortable job list. onResume requests preload data, and
 * onPreloadResponse fills the category grid and the sort spinner; when a category is already
 * selected, it also loads page 1 of jobs. Every load goes through loadJobs, which copies sort,
 * page and the selected category into the shared filterRequest. onJobsResponse then replaces the
 * list on page 1 or appends later pages, and advances pagination. Category taps, sort changes and
 * applied filters reset pagination to 1 before loading; scrolling is handed to
 * CompanyJobScrollListener along with this fragment.
 */
package com.solsavan.ojfm.fragments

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

import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.AgencyDetailActivity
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

import app.adapter.FilterSpinnerAdapter3
import app.adapter.MultiTypeHolderFactory
import app.adapter.SelectableItemAdapter
import app.priority.AlertDialogBuilder
import app.network.ApiClient
import androidx.viewbinding.ViewBindings
import app.ui.binding.CompanyJobBinding
import app.network.callbacks.AgencyViewModel
import app.network.callbacks.JobFilterObserver
import app.network.callbacks.JobFilterPreloadCallback
import com.solsavan.ojfm.activities.BaseActivity
import app.listeners.ClickHandler
import app.delegates.JobCategoryListener
import app.delegates.JobDelegate
import app.dialogs.AboutCompanyDialogFragment
import views.JobListView
import com.google.gson.Gson
import app.listing.CompanyJobScrollListener
import app.listing.InvalidSessionFragment

/**
 * The fragment passes itself to its adapters, its click handler and its view model, so category
 * taps, job taps and request results come back to the overrides in this class.
 */
class CompanyJobFragment : InvalidSessionFragment(), JobCategoryListener, JobDelegate, JobListView {


    //region : properties
    var binding: CompanyJobBinding? = null
    /**
     * Built in onCreateView and filled in onPreloadResponse, so it must not be touched before the
     * view exists.
     */
    lateinit var categoryAdapter: SelectableItemAdapter
    lateinit var jobAdapter: MultiTypeHolderFactory
    /**
     * Its view is set to this fragment in onCreateView, and it is handed to both enqueued
     * callbacks.
     */
    lateinit var viewModelPreload: AgencyViewModel
    /**
     * Set in onCreateView from whether the session id is empty; onJobCategoryClicked relies on it
     * to choose between loading jobs and opening the login screen.
     */
    var isLoggedIn = false

    lateinit var rootView: View

    /**
     * Stays -1 unless the arguments supply an id.
     */
    var categoryId = -1
    /**
     * Sent with the preload request and passed to each detail screen that openDetail starts.
     */
    var menuType = 1



    /**
     * The next page to request. It is 1 for a fresh list and grows by one after each non-empty
     * page, so it is 2 after the first page arrives.
     */
    var pagination = 1

    /**
     * One request object is reused for every load, so filter values set by onFilterApplied stay in
     * place across later category, sort and page changes.
     */
    val filterRequest = JobWithFilterRequest()

    //endregion


    fun loadJobs() {

        // Nothing is requested while no category is selected; this is the case before arguments or
        // a category tap supply one.
        if (selectedCategoryIds.size > 0) {

            // The cast throws when the host is not a BaseActivity or the fragment is detached. The
            // exception is ignored, and the request is still sent.
            try{
                (activity as BaseActivity).showLoading(true)
            }catch (e:Exception){

            }

            // The category grid is redrawn before each request.
            categoryAdapter.notifyDataSetChanged()

            filterRequest.tabNo = 1
            filterRequest.sortBy = sortBy
            filterRequest.pagination = pagination
            // The request holds the same list instance that category taps clear and refill, not a
            // copy.
            filterRequest.categoryIds = selectedCategoryIds
            Log.e("FILTER_REQUEST", Gson().toJson(filterRequest))
            ApiClient.getService()
              .getJobsWithFilters(filterRequest)
                .enqueue(JobFilterObserver(viewModelPreload))

        }

    }

    //region : Job click listener
    override fun onJobClicked(vO: JobVO) {

        // goToSubscribePage comes from the last jobs response. When it is 1, a job tap goes
        // through openDetail with the job's category id instead of the job detail screen.
        if (goToSubscribePage == 1) {
            openDetail(vO.jobCategoryId!!)
        } else {
            startActivity(
                CompanyJobDetailActivity.createIntent(
                    rootView.context,
                    1,
                    vO.id!!
                )
            )
        }

    }

    //endregion

    override fun onFilterApplied(request: JobWithFilterRequest) {

        // Only gender, experience level and salary range are taken from the incoming request.
        // Category, sort and page stay as this fragment set them.
        filterRequest.genderCodes = request.genderCodes
        filterRequest.expLvlId = request.expLvlId
        filterRequest.salaryFrom = request.salaryFrom
        filterRequest.salaryTo = request.salaryTo
        pagination = 1
        loadJobs()

    }

    override fun onAboutCompany(vO: JobVO) {

        // The dialog reads these static fields, so they are set before show. Kotlin's toString on
        // a null value gives the text "null".
        AboutCompanyDialogFragment.title = vO.companyName.toString()
        AboutCompanyDialogFragment.imageUrl = vO.companyImage.toString()
        AboutCompanyDialogFragment.description = vO.about.toString()
        AboutCompanyDialogFragment().show(parentFragmentManager, "AboutCompany")
    }

    private var sortBy = 1
    /**
     * It starts true, and onResume sets it back to true, so the spinner's first selection after a
     * resume does not trigger a second load.
     */
    private var skipNextSort = true
    private var selectedCategoryIds = arrayListOf<Long>()
    var preloadData: JobFilterPreloadVO? = null
    /**
     * It holds 0 until a jobs response sets it.
     */
    private var goToSubscribePage = 0
    private lateinit var filterAdapter: FilterSpinnerAdapter3

    //region : Preload callback
    override fun onPreloadResponse(response: JobFilterPreloadResponse) {

        hideLoading()
        // Without data, nothing is filled in, but a selected category still triggers the load
        // below.
        if (response?.data != null) {
            preloadData = response.data

            if (response.data!!.jobCategoryResponseList!!.size > 0) {
                // The highlighted position is reset before the new category list replaces the old
                // one.
                categoryAdapter.setPosition(-1)
                categoryAdapter.setItems(response.data!!.jobCategoryResponseList!!)
            }

            Log.e("CATEGORY_JOB", Gson().toJson(response.data!!.jobCategoryResponseList))
            Log.e("SORT_JOB", Gson().toJson(response.data!!.sortByResponseList))
            if (response.data!!.sortByResponseList!!.size > 0) {
                //initialize filter adapter
                filterAdapter =
                    FilterSpinnerAdapter3(rootView.context, response.data!!.sortByResponseList!!, 0)
                // A new adapter and listener are attached on every preload response, which happens
                // after each resume.
                binding!!.spSorting.adapter = filterAdapter
                //filter listener
                binding!!.spSorting.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        run {
                            // The sort id is recorded even on the skipped selection, so the next
                            // load uses it.
                            sortBy = filterAdapter.getFilterId(position)
                            // The first selection after onResume only records the sort order
                            if (skipNextSort) {
                                skipNextSort = false
                                return@run
                            }
                            // A changed sort order restarts the list from page 1, which replaces
                            // the shown jobs instead of appending to them.
                            pagination = 1
                            loadJobs()
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                }

            }
        }
        // The selected category survives a resume, so page 1 is reloaded with the fresh preload
        // data.
        if (selectedCategoryIds.isNotEmpty()) {
            pagination = 1
            loadJobs()
        }

    }
    /**
     * Both loading indicators are cleared before the alert with the error title is shown.
     */
    override fun showError(message: String, tag: String?) {
        hideLoading()
        binding?.pgLoading?.visibility = View.GONE
        val builder = AlertDialogBuilder(rootView.context)
        val title = getString(R.string.errorTitle)
        builder.show(title, message)
    }
    private fun hideLoading() {
        try {
            (activity as BaseActivity).showLoading(false)
        } catch (e: Exception) {

        }
    }

    // Looks up a required child of the inflated layout and fails with its resource name when missing
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findRequiredView(view: View, id: Int): T =
        ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Each required child is looked up before the binding is built, so a missing id fails here
     * with its resource name. The root is cast to ConstraintLayout and becomes rootView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_company_job, container, false)
        val scrollView = findRequiredView<NestedScrollView>(view, R.id.container)
        val cvFilter = findRequiredView<MaterialCardView>(view, R.id.cv_filter)
        // This view is looked up only so that its absence fails early; the result is not kept.
        findRequiredView<AppCompatTextView>(view, R.id.lbl_browse_by_category)
        val pgLoading = findRequiredView<ProgressBar>(view, R.id.pg_loading)
        val rvCompanyJob = findRequiredView<RecyclerView>(view, R.id.rv_company_job)
        val rvJobCategory = findRequiredView<RecyclerView>(view, R.id.rv_company_job_category)
        val spSorting = findRequiredView<AppCompatSpinner>(view, R.id.sp_sorting)
        val tvJobCategory = findRequiredView<AppCompatTextView>(view, R.id.tv_job_category)
        val tvJobCount = findRequiredView<AppCompatTextView>(view, R.id.tv_job_count)
        val layout = view as ConstraintLayout
        binding = CompanyJobBinding(
            layout,
            scrollView,
            cvFilter,
            pgLoading,
            rvCompanyJob,
            rvJobCategory,
            spSorting,
            tvJobCategory,
            tvJobCount
        )
        this.rootView = layout

        categoryAdapter = SelectableItemAdapter(this)
        jobAdapter = MultiTypeHolderFactory(this)

        // Three columns, so, for example, seven categories fill three rows.
        binding!!.rvJobCategory.layoutManager = GridLayoutManager(rootView.context, 3)
        binding!!.rvJobCategory.setHasFixedSize(true)
        binding!!.rvJobCategory.adapter = categoryAdapter

        binding!!.rvCompanyJob.layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.VERTICAL, false)
        binding!!.rvCompanyJob.setHasFixedSize(true)
        binding!!.rvCompanyJob.adapter = jobAdapter

        // Scroll changes are handed to the listener together with the binding and this fragment.
        binding!!.container.setOnScrollChangeListener(CompanyJobScrollListener(binding!!, this))

        viewModelPreload = ViewModelProvider(this).get(AgencyViewModel::class.java)
        viewModelPreload.view = this


        binding!!.cvFilter.setOnClickListener(ClickHandler(this, 28))


        // With an empty session id, the sorting, filter, category title and count views are hidden
        // and the user is treated as logged out.
        if (ApiClient.getUser().sessionId == "") {
            binding!!.spSorting.visibility = View.GONE
            binding!!.cvFilter.visibility = View.GONE
            binding!!.tvJobCategory.visibility = View.GONE
            binding!!.tvJobCount.visibility = View.GONE
            isLoggedIn = false
        } else {
            isLoggedIn = true
        }

        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so arguments without an id select
            // category 0.
            categoryId = it.getInt("id")
            // After this block, the list holds exactly the one category id from the arguments.
            if (selectedCategoryIds.size > 0)
                selectedCategoryIds.clear()
            selectedCategoryIds.add(this.categoryId.toLong())
        }

        return rootView

    }

    //region : override functions
    override fun onJobCategoryClicked(selectedCategory: JobCategoryVO) {

        // A new listed category replaces the old one; only one category is requested at a time.
        // A tap that opens a detail screen keeps the listed category.
        if (isLoggedIn) {

            // A subscribed category is always loaded, whatever the reg type.
            if (selectedCategory.subscribed!!) {
                selectedCategoryIds.clear()
                selectedCategoryIds.add(selectedCategory.id!!.toLong())
                binding!!.tvJobCategory.text = " ${selectedCategory.name} Found"
                pagination = 1
                loadJobs()
            } else {
                val session = ApiClient.getUser()
                if (session.sessionId != "") {
                    // Reg types 1 and 2 go to the category's subscribe page, and sort, filter
                    // and scroll keep loading the listed category; any other reg type does
                    // nothing at all.
                    when (session.regType) {
                        1 -> {
                            openDetail(selectedCategory.id!!)

                        }
                        2 -> {
                            openDetail(selectedCategory.id!!)

                        }
                        // Reg type 3 loads an unsubscribed category the same way a subscribed one
                        // is loaded.
                        3 -> {
                            selectedCategoryIds.clear()
                            selectedCategoryIds.add(selectedCategory.id!!.toLong())
                            binding!!.tvJobCategory.text = " ${selectedCategory.name} Found"
                            pagination = 1
                            loadJobs()
                        }
                    }

                }
            }

        } else {
            // A logged-out tap opens the login screen and closes the host activity.
            startActivity(Intent(rootView.context, LoginActivity::class.java))
            requireActivity().finish()
        }

    }

    override fun onJobsResponse(response: JobWithFilterResponse) {

        hideLoading()
        // The progress bar is hidden here in case the scroll listener showed it for a later page.
        if (binding!!.pgLoading.visibility == View.VISIBLE) {
            binding!!.pgLoading.visibility = View.GONE
        }

        if (response?.data != null) {
            binding!!.tvJobCount.text = response.data!!.jobsCount.toString()
            // Stored for onJobClicked; the !! throws if the response leaves this value null.
            goToSubscribePage = response.data!!.goToSubscribePage!!
            if (response.data!!.jobResponseList != null &&
                response.data!!.jobResponseList?.size!! > 0
            ) {
                // Page 1 replaces the list, and its content is scrolled into view after a 100 ms
                // delay. Later pages are appended. For example, the page 2 result is added below
                // page 1, and pagination becomes 3.
                if (pagination == 1) {
                    jobAdapter.setItems(response.data!!.jobResponseList!!)
                    binding!!.container.postDelayed({
                        binding?.container?.smoothScrollTo(0, binding!!.rvCompanyJob.top)
                    }, 100L)
                } else {
                    jobAdapter.addItems(response.data!!.jobResponseList!!)
                }
                // An empty page leaves pagination unchanged, so the next scroll asks for the same
                // page again.
                pagination++
            } else if (pagination == 1) {
                // An empty first page leaves no job of the previous list on screen.
                jobAdapter.setItems(ArrayList())
            }
        }

    }

    /**
     * Preload data is fetched again on every resume, and the loading indicator stays up until a
     * preload or error callback hides it.
     */
    override fun onResume() {
        super.onResume()
        skipNextSort = true
        try {
            (activity as BaseActivity).showLoading(true)
        } catch (e: Exception) {

        }

        val request = JobFilterPreloadRequest()
        request.tabNo = 1
        request.menuType = menuType
        ApiClient.getService()
            .getJobFilterPreload(request)
            .enqueue(JobFilterPreloadCallback(viewModelPreload))
    }

    /**
     * Loading is cleared before the base class shows its invalid-session dialog with the error
     * text.
     */
    override fun onFailure(error: String, tag: String?) {
        hideLoading()
        binding?.pgLoading?.visibility = View.GONE
        super.showInvalidSessionDialog(requireActivity(), error)
    }

    //endregion

    private fun openDetail(id: Int) {

        // The screen is chosen by reg type: 1 opens the company detail, 2 the agency detail and 3
        // the job seeker detail. An empty session id or any other reg type starts nothing.
        val session = ApiClient.getUser()
        if (session.sessionId != "") {
            when (session.regType) {
                1 -> {
                    startActivity(
                        CompanyDetailActivity.createIntent(
                            rootView.context,
                            id,
                            menuType
                        )
                    )
                }
                2 -> {
                    startActivity(
                        AgencyDetailActivity.createIntent(
                            rootView.context,
                            id,
                            menuType
                        )
                    )
                }
                3 -> {
                    startActivity(
                        JobSeekerDetailActivity.createIntent(
                            rootView.context,
                            id,
                            menuType
                        )
                    )
                }
            }
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
