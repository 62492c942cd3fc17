/*
 * Shows one candidate's CV. onCreate wires the listeners and the presenter, then sends a request
 * built from the two companion ids. The reply comes back through CandidateDetailHolder to
 * showCandidateDetail. That method keeps the CV and the phone number, loads the photo and fills
 * each labelled field, replacing missing values with empty text. It also builds the education and
 * work lists as one line per entry. Both error paths first hide the loading dialog; the session
 * case opens the session-expired dialog and any other error shows a plain error dialog.
 */
package com.solsavan.ojfm.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.listeners.ScreenClickListener
import app.network.ApiClient
import app.network.callbacks.CandidateDetailHolder
import app.network.callbacks.CandidateDetailCallback
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityCandidateDetailBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.CandidateDetailVO
import com.solsavan.ojfm.networks.requests.CandidateDetailRequest
import com.solsavan.ojfm.networks.responses.CandidateDetailResponse
import views.CandidateDetailView

/**
 * A candidate's CV (job/getCandidateDetails) for the candidate [jobSeekerId] of the category
 * subscription [jobCategoryId], both set before the screen starts. The phone ([actionValue]) is
 * tapped to dial; the CV file opens in a viewer.
 */
class CandidateDetailActivity : BaseActivity(), CandidateDetailView {

    lateinit var binding: ActivityCandidateDetailBinding
    /**
     * Obtained from ViewModelProvider so it survives a rotation; onCreate re-points its view at
     * the current activity.
     */
    lateinit var viewModel: CandidateDetailHolder

    /** The CV shown, null until it arrives. */
    var candidateDetail: CandidateDetailVO? = null

    /** The candidate's phone number, dialled by [performAction]. */
    @JvmField
    var actionValue = ""

    /**
     * Both ids are static and must be set before the activity starts; every instance reads the
     * last values written.
     */
    companion object {
        /** The candidate's customer id. */
        @JvmField
        var jobSeekerId = 0

        /** The id of the candidate's category subscription (jobCategorySubId). */
        @JvmField
        var jobCategoryId = 0

        const val companionMarker = 0
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCandidateDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener(ScreenClickListener(5, this))
        // The phone label and the CV button get their own listeners, while the phone number itself
        // is kept in actionValue.
        binding.tvCandidatePhone.setOnClickListener(ClickHandler2(3, this))
        binding.btnCandidateCv.setOnClickListener(ClickHandler(this, 2))

        viewModel = ViewModelProvider(this).get(CandidateDetailHolder::class.java)
        viewModel.view = this
        // Shown before the request is enqueued; both reply paths hide it.
        showLoading(true)
        ApiClient.getService().getCandidateDetails(CandidateDetailRequest(jobCategoryId, jobSeekerId))
            .enqueue(CandidateDetailCallback(viewModel))
    }

    /** Opens the dialer with the phone number [phone]. */
    fun performAction(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    override fun showCandidateDetail(response: CandidateDetailResponse) {
        showLoading(false)
        // Null data hides the loading dialog but leaves candidateDetail null and the fields blank.
        val cv = response.data ?: return
        candidateDetail = cv
        // A candidate with no phone yields an empty number, so the dialer opens with "tel:" and no
        // digits.
        actionValue = cv.phone.orEmpty()
        // The default user icon shows while loading and also when the image is missing or fails.
        Glide.with(this).load(cv.image).placeholder(R.drawable.ic_user_1__1).error(R.drawable.ic_user_1__1)
            .into(binding.ivCandidate)
        binding.tvCandidateName.text = cv.candidateName
        // Empty parts are dropped before joining: position "Driver" with no category shows
        // "Driver", and with category "Transport" it shows "Driver - Transport".
        binding.tvCandidatePosition.text = listOf(cv.preferJobPosition, cv.categoryName)
            .filter { !it.isNullOrEmpty() }.joinToString(" - ")
        binding.tvCandidatePhone.text = getString(R.string.company_info_phone, actionValue)
        binding.tvCandidateEmail.text = getString(R.string.company_info_email, cv.email.orEmpty())
        binding.tvCandidateGender.text = getString(R.string.candidate_gender, cv.gender.orEmpty())
        binding.tvCandidateDob.text = getString(R.string.candidate_dob, cv.dob.orEmpty())
        binding.tvCandidateLocation.text = getString(R.string.job_detail_location, cv.location.orEmpty())
        binding.tvCandidateSalary.text = getString(R.string.candidate_salary, cv.expectedSalary.orEmpty())
        binding.tvCandidateAvailability.text = getString(R.string.candidate_availability, cv.availability.orEmpty())
        binding.tvCandidateEducation.text = getString(R.string.candidate_education, cv.highestEducation.orEmpty())
        binding.tvCandidateExperience.text = getString(R.string.candidate_experience, cv.totalExperience.orEmpty())
        binding.tvCandidateLanguage.text = getString(R.string.candidate_language, cv.language.orEmpty())
        binding.tvCandidateAbout.text = cv.about
        // One line per entry, its non-empty parts joined.
        binding.tvCandidateEducationList.text = cv.educationResponseList.orEmpty().joinToString("\n") {
            listOf(it.qualificationName, it.degreeName, it.schoolName, it.yearOfGraduation)
                .filter { part -> !part.isNullOrEmpty() }.joinToString(", ")
        }
        // Each work entry becomes one line: ("Sales", "Shop", null) gives "Sales, Shop"; a null
        // list gives empty text.
        binding.tvCandidateWorkList.text = cv.workExperienceResponseList.orEmpty().joinToString("\n") {
            listOf(it.workExperienceName, it.companyName, it.fromToDate1)
                .filter { part -> !part.isNullOrEmpty() }.joinToString(", ")
        }
        binding.tvCandidateCv.text = cv.cvFormName
    }

    override fun showRetryError(message: String, code: String) {
        showLoading(false)
        // The session-expired path: the dialog that leads back to login.
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        showLoading(false)
        // Any other failure shows a plain error dialog and leaves the screen as it is.
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
