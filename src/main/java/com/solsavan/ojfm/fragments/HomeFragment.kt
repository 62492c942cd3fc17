/*
 * Runs the home screen: it binds its layout by hand, sets up four lists and a header pager, and
 * posts a home request on every resume whose reply fills them. The request goes to ApiClient with
 * a HomeCallback built on the HomeHost view model, and the fragment makes itself that model's view
 * so the HomeView methods below can receive the outcome. Each outcome method hides the loading
 * indicator that onResume showed. Clicks from the adapters come back through the delegate and
 * listener interfaces, and routing depends on isLoggedIn, the server flag goToSubscribePage and
 * the stored user's regType. The binding only exists between onCreateView and onDestroyView, so a
 * late reply checks it before touching any view.
 */
package com.solsavan.ojfm.fragments

import app.network.ApiClient

import com.solsavan.ojfm.activities.BaseActivity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.adapter.MultiTypeAdapter
import app.adapter.MultiTypeHolderFactory
import app.adapter.RecommendCompanyAdapter
import app.adapter.SelectableItemAdapter

import app.ui.binding.HomeBinding

import views.ViewUtils

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FirebaseMessaging
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.AgencyDetailActivity
import com.solsavan.ojfm.activities.CompanyDetailActivity
import com.solsavan.ojfm.activities.CompanyJobDetailActivity
import com.solsavan.ojfm.activities.JobSeekerDetailActivity
import com.solsavan.ojfm.activities.LoginActivity
import com.solsavan.ojfm.activities.MainActivity
import com.solsavan.ojfm.activities.WebViewUrlActivity
import com.solsavan.ojfm.model.AboutVO
import com.solsavan.ojfm.model.JobCategoryVO
import com.solsavan.ojfm.model.TopJobVO
import com.solsavan.ojfm.networks.requests.HomeRequest
import com.solsavan.ojfm.networks.responses.HomeResponse

import app.delegates.AboutDelegate
import app.delegates.JobCategoryListener
import delegates.JobHeaderDelegate

import app.dialogs.AboutCompanyDialogFragment
import app.listing.InvalidSessionFragment
import app.network.callbacks.HomeCallback
import app.network.callbacks.HomeHost
import app.priority.AlertDialogBuilder

import com.google.gson.Gson

import views.HomeView

/**
 * Every adapter here is built with this fragment as its click target, which is why it implements
 * the three delegate interfaces as well as HomeView.
 */
class HomeFragment :
    InvalidSessionFragment(),
    AboutDelegate,
    JobCategoryListener,
    JobHeaderDelegate,
    HomeView {

    /**
     * Holds every view the fragment uses; it is null before onCreateView and after onDestroyView.
     */
    private var binding: HomeBinding? = null
    private lateinit var mView: NestedScrollView
    private lateinit var mHeaderViewPagerAdapter: MultiTypeAdapter
    private lateinit var mTopJobAdapter: MultiTypeHolderFactory
    private lateinit var mAboutAdapter: MultiTypeAdapter
    private lateinit var mJobCategoryAdapter: SelectableItemAdapter
    private lateinit var mRecommendCompanyAdapter: RecommendCompanyAdapter
    /**
     * Copied from each home reply; when it is 1, a top job click opens its category's detail page
     * instead of the job itself.
     */
    private var goToSubscribePage: Int = 0
    /**
     * Computed once per view creation, so logging in or out elsewhere only takes effect after the
     * view is rebuilt.
     */
    private var isLoggedIn = false
    /**
     * Overwritten by openDetailPage just before each use; the starting value is never read there.
     */
    private var detailPageType = 3
    private lateinit var mActivity: MainActivity
    private lateinit var mViewModel: HomeHost
    /**
     * Keeps its starting value until the messaging token listener fires, and onResume sends
     * whatever value is held at that moment.
     */
    private var deviceToken: String = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_see_knowledge
        // The block returns null at the first missing view, and missingId still names that view
        // for the exception below.
        val inflated: HomeBinding? = run {
            val btnSeeKnowledge = ViewUtils.findChildViewById<MaterialButton>(view, R.id.btn_see_knowledge)
                ?: return@run null
            missingId = R.id.cv_knowledge
            val cvKnowledge = ViewUtils.findChildViewById<MaterialCardView>(view, R.id.cv_knowledge)
                ?: return@run null
            missingId = R.id.iv_knowledge
            val ivKnowledge = ViewUtils.findChildViewById<AppCompatImageView>(view, R.id.iv_knowledge)
                ?: return@run null
            missingId = R.id.lbl_about_us
            val lblAboutUs = ViewUtils.findChildViewById<AppCompatTextView>(view, R.id.lbl_about_us)
                ?: return@run null
            missingId = R.id.lbl_browse_by_category
            // This label is only required to exist; it is not passed into the binding.
            ViewUtils.findChildViewById<AppCompatTextView>(view, R.id.lbl_browse_by_category)
                ?: return@run null
            missingId = R.id.lbl_knowledge
            val lblKnowledge = ViewUtils.findChildViewById<AppCompatTextView>(view, R.id.lbl_knowledge)
                ?: return@run null
            missingId = R.id.lbl_knowledge_desc
            val lblKnowledgeDesc = ViewUtils.findChildViewById<AppCompatTextView>(view, R.id.lbl_knowledge_desc)
                ?: return@run null
            missingId = R.id.lbl_recommend_company
            ViewUtils.findChildViewById<AppCompatTextView>(view, R.id.lbl_recommend_company)
                ?: return@run null
            missingId = R.id.lbl_top_job
            ViewUtils.findChildViewById<AppCompatTextView>(view, R.id.lbl_top_job)
                ?: return@run null
            missingId = R.id.pagerHeader
            val pagerHeader = ViewUtils.findChildViewById<ViewPager2>(view, R.id.pagerHeader)
                ?: return@run null
            missingId = R.id.rv_about
            val rvAbout = ViewUtils.findChildViewById<RecyclerView>(view, R.id.rv_about)
                ?: return@run null
            missingId = R.id.rv_job_category
            val rvJobCategory = ViewUtils.findChildViewById<RecyclerView>(view, R.id.rv_job_category)
                ?: return@run null
            missingId = R.id.rv_recommend_company
            val rvRecommendCompany = ViewUtils.findChildViewById<RecyclerView>(view, R.id.rv_recommend_company)
                ?: return@run null
            missingId = R.id.rv_top_job
            val rvTopJob = ViewUtils.findChildViewById<RecyclerView>(view, R.id.rv_top_job)
                ?: return@run null
            missingId = R.id.tab_indicator
            val tabIndicator = ViewUtils.findChildViewById<TabLayout>(view, R.id.tab_indicator)
                ?: return@run null
            missingId = R.id.tv_find_more_jobs
            val tvFindMoreJobs = ViewUtils.findChildViewById<AppCompatTextView>(view, R.id.tv_find_more_jobs)
                ?: return@run null
            // The cast assumes the layout root is a NestedScrollView and fails with a
            // ClassCastException otherwise.
            HomeBinding(
                view as NestedScrollView,
                btnSeeKnowledge,
                cvKnowledge,
                ivKnowledge,
                lblAboutUs,
                lblKnowledge,
                lblKnowledgeDesc,
                pagerHeader,
                rvAbout,
                rvJobCategory,
                rvRecommendCompany,
                rvTopJob,
                tabIndicator,
                tvFindMoreJobs
            )
        }
        // Throwing here stops the screen at creation instead of failing later on a view that was
        // never found.
        binding = inflated
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        mView = binding!!.root

        // The token arrives asynchronously, so the first request from onResume may be sent before
        // it is set.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            deviceToken = it
        }

        // ViewModelProvider(this) scopes the host to this fragment, and its view is set again on
        // every view creation.
        mViewModel = ViewModelProvider(this)[HomeHost::class.java]
        mViewModel.view = this

        mTopJobAdapter = MultiTypeHolderFactory(this)
        // The cast picks the AboutDelegate constructor of MultiTypeAdapter. The header adapter
        // below uses the JobHeaderDelegate one.
        mAboutAdapter = MultiTypeAdapter(this as AboutDelegate)
        mJobCategoryAdapter = SelectableItemAdapter(this)
        mRecommendCompanyAdapter = RecommendCompanyAdapter(this)

        binding!!.run {
            rvJobCategory.apply {
                // Categories show three per row.
                layoutManager = GridLayoutManager(mView.context, 3)
                // Tells each list that item changes never alter the list's own size, which saves a
                // layout pass.
                setHasFixedSize(true)
                adapter = mJobCategoryAdapter
            }
            rvTopJob.apply {
                layoutManager = LinearLayoutManager(mView.context)
                setHasFixedSize(true)
                adapter = mTopJobAdapter
            }
            rvAbout.apply {
                layoutManager = LinearLayoutManager(mView.context)
                setHasFixedSize(true)
                adapter = mAboutAdapter
            }
            rvRecommendCompany.apply {
                layoutManager = LinearLayoutManager(
                    mView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                setHasFixedSize(true)
                adapter = mRecommendCompanyAdapter
            }
        }

        // The header pager needs its adapter set before the mediator is attached, because
        // TabLayoutMediator throws if the pager has none.
        mHeaderViewPagerAdapter = MultiTypeAdapter(this as JobHeaderDelegate)
        binding!!.pagerHeader.adapter = mHeaderViewPagerAdapter
        val tabLayout = binding!!.tabIndicator
        val viewPager = binding!!.pagerHeader
        // The empty configure lambda gives each tab no text or icon, so the tabs act only as page
        // markers kept in step with the pager.
        TabLayoutMediator(
            tabLayout,
            viewPager
        ) { _, _ -> }.attach()

        isLoggedIn = ApiClient.getUser().sessionId != ""

        binding!!.btnSeeKnowledge.setOnClickListener {
            // mActivity is set in onAttach, which runs before onCreateView, so it is ready when
            // these listeners fire.
            ViewUtils.findNavController(mActivity).navigate(R.id.navigation_knowledge, null, null)
        }

        binding!!.tvFindMoreJobs.setOnClickListener {
            ViewUtils.findNavController(mActivity).navigate(R.id.navigation_company, null, null)
        }

        return mView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a MainActivity; any other host fails here with a ClassCastException.
        mActivity = context as MainActivity
    }

    /**
     * A logged-out user goes to login. A subscribed category opens the company page. Otherwise
     * regType 1 or 2 opens the detail page and 3 opens the company page, and any other regType
     * does nothing.
     */
    override fun onJobCategoryClicked(vo: JobCategoryVO) {
        Log.e("CATEGORY", Gson().toJson(vo))
        if (isLoggedIn) {
            // Throws if the category arrives without a subscribed value.
            if (vo.subscribed!!) {
                openCompanyPage(vo.id!!)
            } else {
                ApiClient.getUser().run {
                    // The session is read again from ApiClient because it may have changed since
                    // isLoggedIn was set.
                    if (sessionId != "") {
                        when (regType) {
                            1 -> {
                                openDetailPage(vo.id!!)
                            }
                            2 -> {
                                openDetailPage(vo.id!!)
                            }
                            3 -> {
                                openCompanyPage(vo.id!!)
                            }
                        }
                    }
                }
            }
        } else {
            openLoginPage()
        }
    }

    /**
     * When goToSubscribePage is 1, the job's category detail page opens. Otherwise regTypes 1, 2
     * and 3 all start the same job detail intent with this job's id, and any other regType does
     * nothing.
     */
    override fun onJobClicked(vo: TopJobVO) {
        if (isLoggedIn) {
            if (goToSubscribePage == 1) {
                openDetailPage(vo.jobCategoryId!!)
            } else {
                val jobId = vo.id!!
                ApiClient.getUser().run {
                    if (sessionId != "") {
                        when (regType) {
                            1 -> {
                                startActivity(CompanyJobDetailActivity.createIntent(mView.context, 1, jobId))
                            }
                            2 -> {
                                startActivity(CompanyJobDetailActivity.createIntent(mView.context, 1, jobId))
                            }
                            3 -> {
                                startActivity(CompanyJobDetailActivity.createIntent(mView.context, 1, jobId))
                            }
                        }
                    }
                }
            }
        } else {
            openLoginPage()
        }
    }

    /**
     * regTypes 1 and 2 let MainActivity show the category directly. regType 3 navigates to the
     * company destination and passes the category id under the key id.
     */
    private fun openCompanyPage(jobCategoryId: Int) {
        ApiClient.getUser().run {
            if (sessionId != "") {
                when (regType) {
                    1 -> {
                        mActivity.showJobCategory(jobCategoryId)
                    }
                    2 -> {
                        mActivity.showJobCategory(jobCategoryId)
                    }
                    3 -> {
                        val bundle = ViewUtils.bundleOf("id" to jobCategoryId)
                        ViewUtils.findNavController(mActivity).navigate(R.id.navigation_company, bundle, null)
                    }
                }
            }
        }
    }

    /**
     * Picks the detail activity by regType and passes detailPageType with it. For example, regType
     * 2 and category 7 start AgencyDetailActivity with 7 and 3, while regType 3 starts
     * JobSeekerDetailActivity with 7 and 1.
     */
    private fun openDetailPage(jobCategoryId: Int) {
        ApiClient.getUser().run {
            if (sessionId != "") {
                when (regType) {
                    1 -> {
                        detailPageType = 3
                        startActivity(CompanyDetailActivity.createIntent(mView.context, jobCategoryId, detailPageType))
                    }
                    2 -> {
                        detailPageType = 3
                        startActivity(AgencyDetailActivity.createIntent(mView.context, jobCategoryId, detailPageType))
                    }
                    3 -> {
                        detailPageType = 1
                        startActivity(JobSeekerDetailActivity.createIntent(mView.context, jobCategoryId, detailPageType))
                    }
                }
            }
        }
    }

    private fun openLoginPage() {
        startActivity(Intent(mView.context, LoginActivity::class.java))
        // Finishing the host means back does not return to the home screen without a login.
        requireActivity().finish()
    }

    /**
     * Shared by all three outcome methods; the host may already be gone or may not be a
     * BaseActivity.
     */
    private fun hideLoading() {
        try {
            (activity as BaseActivity).showLoading(false)
        } catch (e: Exception) {
            // the host may already be gone or may not be a BaseActivity
        }
    }

    /**
     * toString() turns a null name into the text null, which is not empty, so the agency values
     * are used only when the company text is empty.
     */
    override fun onAboutCompanyClicked(vo: TopJobVO) {
        val title =
            if (vo.companyName.toString().isNotEmpty()) vo.companyName.toString() else vo.agencyName.toString()
        val imageUrl =
            if (vo.companyImage.toString().isNotEmpty()) vo.companyImage.toString() else vo.agencyImage.toString()
        val description = vo.about.toString()
        // The dialog reads its content from these class-level fields, so they must be set before
        // show, and they keep their values until the next click.
        AboutCompanyDialogFragment.title = title
        AboutCompanyDialogFragment.imageUrl = imageUrl
        AboutCompanyDialogFragment.description = description
        AboutCompanyDialogFragment().show(childFragmentManager, "AboutCompany")
    }

    /**
     * Runs on every return to this screen, such as back from a detail page, so the home data is
     * reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        try {
            (activity as BaseActivity).showLoading(true)
        } catch (e: Exception) {
            // the host may already be gone or may not be a BaseActivity
        }
        val request = HomeRequest().apply {
            this.deviceToken = this@HomeFragment.deviceToken
            // The language setting maps to languageType: a stored en gives 1, while any other
            // value, or the default used when the key is absent, gives 2.
            this.deviceType = 1
            requireContext().getSharedPreferences(
                "@Jfm@Loc@lization",
                Context.MODE_PRIVATE
            )!!.run {
                val lang = this.getString("language_key", "my")!!
                if (lang == "en")
                    this@apply.languageType = 1
                else
                    this@apply.languageType = 2
            }
        }
        // The call completes later, off this method, so the reply may arrive after the view has
        // been destroyed.
        ApiClient.getService().getHome(request)
            .enqueue(HomeCallback(mViewModel))
    }

    /**
     * A response without data only hides the loading indicator. goToSubscribePage must be present
     * in data or this throws. A reply that arrives after the view is gone is ignored.
     */
    override fun onHomeLoaded(response: HomeResponse) {
        hideLoading()
        if (binding == null) return // the user has left the home screen (its view is gone) before the reply
        response.data?.let { data ->
            goToSubscribePage = data.goToSubscribePage!!
            data.JobCategoryResponseList?.let {
                // The category position is reset to -1 each time the category list is replaced.
                mJobCategoryAdapter.setPosition(-1)
                mJobCategoryAdapter.setItems(it)
            }
            data.recommendCompanyResponseList?.let {
                mRecommendCompanyAdapter.setItems(it)
            }
            data.topJobResponseList?.let {
                mTopJobAdapter.setItems(it)
            }
            // The label is hidden whether the list is present, empty or absent, and only a
            // non-empty list reaches the adapter.
            data.ojfmInfoResponseList?.let {
                if (it.size > 0) {
                    binding!!.lblAboutUs.visibility = View.GONE
                    mAboutAdapter.setItems(data.ojfmInfoResponseList!!)
                } else {
                    binding!!.lblAboutUs.visibility = View.GONE
                }
            } ?: kotlin.run {
                binding!!.lblAboutUs.visibility = View.GONE
            }
            // Only the first knowledge item is shown. An empty list hides the card, and an absent
            // list leaves the card as it was.
            data.topKnowledgeResponseList?.let {
                if (it.size > 0) {
                    binding!!.cvKnowledge.visibility = View.VISIBLE
                    val knowledge = it[0]
                    Glide.with(binding!!.root.context)
                        .load(knowledge.image)
                        .placeholder(R.drawable.ic_knowledge_icon)
                        .into(binding!!.ivKnowledge)
                    // The two-argument fromHtml exists from API 24; older devices use the
                    // one-argument form.
                    val sdkInt = Build.VERSION.SDK_INT
                    val title = knowledge.title.toString()
                    binding!!.lblKnowledge.text =
                        if (sdkInt >= Build.VERSION_CODES.N) Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(title)
                    val statement = knowledge.statement.toString()
                    binding!!.lblKnowledgeDesc.text =
                        if (sdkInt >= Build.VERSION_CODES.N) Html.fromHtml(statement, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(statement)
                } else {
                    binding!!.cvKnowledge.visibility = View.GONE
                }
            }

            // The pager always gets the same three items whenever data is present, so the mediator
            // shows three tabs.
            mHeaderViewPagerAdapter.setItems(arrayListOf("1", "2", "3"))
        }
    }

    /**
     * Shows the message under the generic error title; details is not displayed.
     */
    override fun showError(message: String, details: String) {
        hideLoading()
        AlertDialogBuilder(mView.context).show(getString(R.string.errorTitle), message)
    }

    /**
     * Handled by the base class's invalid session dialog, which is shown over the host activity.
     */
    override fun onFailure(message: String, details: String) {
        hideLoading()
        showInvalidSessionDialog(requireActivity(), message)
    }

    /**
     * Opens the about link in the web view screen with the about label as its title; a null
     * infoUrl becomes the text null.
     */
    override fun onAboutClicked(vo: AboutVO) {
        val context = requireContext()
        val url = vo.infoUrl.toString()
        val title = getString(R.string.lbl_about_us)
        val intent = Intent(context, WebViewUrlActivity::class.java)
        intent.putExtra("HTML_URL", url)
        intent.putExtra("TITLE", title)
        startActivity(intent)
    }

    /**
     * Goes to the same company destination as the find more jobs link, with no arguments.
     */
    override fun onCompanyListOpened() {
        ViewUtils.findNavController(mActivity).navigate(R.id.navigation_company, null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views, and a late onHomeLoaded sees null and
        // returns early.
        binding = null
    }

}
