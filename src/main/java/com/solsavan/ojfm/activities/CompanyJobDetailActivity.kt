/*
 * Shows one job fetched by id and lets a job seeker apply for it. createIntent puts the menu type
 * and job id into the intent, and onCreate reads them back. onCreate then attaches an adapter to
 * each of the four lists and sets this screen as the view of the presenter and the apply holder
 * before the first load. The detail reply comes back through JobDetailCallback into showJobDetail,
 * which fills the texts, lists, shareLink and apply button. The apply reply comes back through
 * ApplyJobCallback into onApplyJobSuccess. Each reply or error handler hides the loading indicator
 * that the request showed.
 */
package com.solsavan.ojfm.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SimpleHolderFactory
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.network.ApiClient
import app.network.callbacks.ApplyJobCallback
import app.network.callbacks.ApplyJobHolder
import app.network.callbacks.JobDetailCallback
import app.network.callbacks.JobDetailPresenter
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityCompanyJobDetailBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.requests.ApplyJobRequest
import com.solsavan.ojfm.networks.requests.JobDetailRequest
import com.solsavan.ojfm.networks.responses.ApplyJobResponse
import com.solsavan.ojfm.networks.responses.JobDetailResponse
import views.ApplyJobView
import views.JobDetailView

/**
 * One job's details (menu type 1 = a company's job, 2 = an agency's): its texts, lists and contact
 * persons; the share button sends [shareLink], and a job seeker applies with the apply button.
 */
class CompanyJobDetailActivity : BaseActivity(), JobDetailView, ApplyJobView {

    /**
     * Each is set in onCreate; presenter must be set before loadJobDetail runs, or reading it
     * throws.
     */
    lateinit var binding: ActivityCompanyJobDetailBinding
    lateinit var presenter: JobDetailPresenter
    lateinit var applyHolder: ApplyJobHolder

    /** The job's share link (fbShareUrl), empty until the details arrive. */
    var shareLink = ""
    /**
     * Overwritten in onCreate from the intent; an intent without extras leaves 0 and 1.
     */
    var jobId = 0
    var menuType = 1

    /**
     * One adapter per list, kept as fields so showJobDetail refills the same adapters that
     * onCreate attached.
     */
    private val highlightAdapter = SimpleHolderFactory(1)
    private val benefitAdapter = SimpleHolderFactory(1)
    private val careerAdapter = SimpleHolderFactory(1)
    private val contactAdapter = SimpleHolderFactory(0)

    companion object {
        const val companionMarker = 0
        private const val EXTRA_MENU_TYPE = "menuType"
        private const val EXTRA_JOB_ID = "jobId"

        // These two extras are the only ones onCreate reads, under the same keys.
        fun createIntent(context: Context, menuType: Int, jobId: Int): Intent =
            Intent(context, CompanyJobDetailActivity::class.java)
                .putExtra(EXTRA_MENU_TYPE, menuType)
                .putExtra(EXTRA_JOB_ID, jobId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompanyJobDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler2(6, this))
        menuType = intent.getIntExtra(EXTRA_MENU_TYPE, 1)
        jobId = intent.getIntExtra(EXTRA_JOB_ID, 0)

        setUpList(binding.rvJobHighlights, highlightAdapter)
        setUpList(binding.rvJobBenefits, benefitAdapter)
        setUpList(binding.rvJobCareer, careerAdapter)
        setUpList(binding.rvJobContacts, contactAdapter)

        binding.btnJobShare.setOnClickListener(ClickHandler(this, 6))
        // Only a signed-in job seeker can apply.
        val user = ApiClient.getUser()
        binding.btnJobApply.visibility = if (user.sessionId != "" && user.regType == 3) View.VISIBLE else View.GONE
        binding.btnJobApply.setOnClickListener { applyJob() }

        // ViewModelProvider returns the same holder after a configuration change, so view is
        // pointed at the current activity each time.
        presenter = ViewModelProvider(this).get(JobDetailPresenter::class.java)
        presenter.view = this
        applyHolder = ViewModelProvider(this).get(ApplyJobHolder::class.java)
        applyHolder.view = this
        // Runs after both views are set, so the reply has a screen to reach.
        loadJobDetail()
    }

    private fun setUpList(list: RecyclerView, adapter: SimpleHolderFactory) {
        list.layoutManager = LinearLayoutManager(this)
        // Lists sit inside the page layout, so they do not run their own nested scrolling.
        list.isNestedScrollingEnabled = false
        list.adapter = adapter
    }

    fun loadJobDetail() {
        // showJobDetail or an error handler hides this again.
        showLoading(true)
        ApiClient.getService().getJobDetails(JobDetailRequest(jobId)).enqueue(JobDetailCallback(presenter))
    }

    fun applyJob() {
        showLoading(true)
        // Nothing here checks the applied state; showApplied disables the button once the job is
        // applied.
        ApiClient.getService().applyJob(ApplyJobRequest(jobId)).enqueue(ApplyJobCallback(applyHolder))
    }

    override fun showJobDetail(response: JobDetailResponse) {
        showLoading(false)
        // With no data the loading is already hidden and the fields keep their layout values.
        val job = response.data ?: return
        binding.tvJobName.text = job.name
        // An agency's job shows the agency; a company's job, or one without an agency, the company.
        val byAgency = menuType == 2 && !job.agencyName.isNullOrEmpty()
        binding.tvJobCompany.text = if (byAgency) job.agencyName else job.companyName
        Glide.with(this).load(if (byAgency) job.agencyImage else job.companyImage)
            .placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo).into(binding.ivJobCompany)
        // orEmpty puts "" into the format string, not the text "null".
        binding.tvJobSalary.text = getString(R.string.job_detail_salary, job.salaryDesc.orEmpty())
        binding.tvJobType.text = getString(R.string.job_detail_type, job.jobTypeName.orEmpty())
        binding.tvJobLocation.text = getString(R.string.job_detail_location, job.stateName.orEmpty())
        binding.tvJobExperience.text = getString(R.string.job_detail_experience, job.experienceName.orEmpty())
        binding.tvJobCategory.text = getString(R.string.job_detail_category, job.jobCategoryName.orEmpty())
        // The period format takes two arguments, the start date and then the end date.
        binding.tvJobPeriod.text = getString(R.string.job_detail_period, job.fromDate.orEmpty(), job.toDate.orEmpty())
        binding.tvJobAddress.text = getString(R.string.job_detail_address, job.address.orEmpty())
        binding.tvJobDescription.text = job.jobDescription
        binding.tvJobRequirements.text = job.jobRequirements
        showList(binding.lblJobHighlights, binding.rvJobHighlights, highlightAdapter, job.highlights)
        showList(binding.lblJobBenefits, binding.rvJobBenefits, benefitAdapter, job.benefits)
        showList(binding.lblJobCareer, binding.rvJobCareer, careerAdapter, job.careerOppourtunities)
        showList(binding.lblJobContacts, binding.rvJobContacts, contactAdapter, job.contactPersonInfoList)
        shareLink = job.fbShareUrl.orEmpty()
        // appliedFlag is nullable; null counts as not applied, so the button stays enabled.
        showApplied(job.appliedFlag == true)
    }

    /** A list and its heading are hidden when the list is empty. */
    private fun showList(label: View, list: View, adapter: SimpleHolderFactory, items: List<Any>?) {
        // Null and empty lists are both hidden.
        val visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        label.visibility = visibility
        list.visibility = visibility
        // A null list becomes an empty ArrayList, so rows left from an earlier load are cleared.
        adapter.setItems(ArrayList(items.orEmpty()))
    }

    private fun showApplied(applied: Boolean) {
        binding.btnJobApply.isEnabled = !applied
        // The label follows the same flag as isEnabled: applied gives a disabled button reading
        // "applied".
        binding.btnJobApply.setText(if (applied) R.string.job_detail_applied else R.string.job_detail_apply)
    }

    override fun onApplyJobSuccess(response: ApplyJobResponse) {
        showLoading(false)
        // Marks the button as applied from the success reply alone, without loading the details
        // again.
        showApplied(true)
        showToastMessage(response.responseMessage)
    }

    /**
     * Handled the same way as an expired session: loading hidden and the message shown.
     */
    override fun showMessage(message: String, code: String) {
        showLoading(false)
        showMessage(this, message)
    }

    override fun onSessionExpired(message: String, code: String) {
        showLoading(false)
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        showLoading(false)
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }

    /**
     * Goes through showError, so these errors also get the error dialog.
     */
    override fun onError(errorMessage: String, responseCode: String) {
        showError(errorMessage, responseCode)
    }
}
