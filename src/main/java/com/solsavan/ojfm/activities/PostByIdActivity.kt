/*
 * Loads one poster's profile by customer id and fills the page from it. newIntent puts the id into
 * the extra that onCreate reads. onCreate then enqueues the postBy request with a ViewModel-scoped
 * PostByIdHost whose view is this activity. The reply ends in onPostByIdSuccess, onUnauthorized or
 * showError, and each of these first hides the loader.
 */
package com.solsavan.ojfm.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.network.ApiClient
import app.network.callbacks.PostByIdCallback
import app.network.callbacks.PostByIdHost
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityPostByIdBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.requests.PostByIdRequest
import com.solsavan.ojfm.networks.responses.PostByIdResponse
import views.PostByIdView

/**
 * Who posted a white- or black-box entry (customer/postBy): the poster's photo or logo, name,
 * company or agency, contact and personal details that the poster has, and the about text.
 */
class PostByIdActivity : BaseActivity(), PostByIdView {

    lateinit var binding: ActivityPostByIdBinding
    lateinit var viewModel: PostByIdHost

    companion object {
        private const val EXTRA_POST_BY_ID = "postById"

        /** The page of the poster whose customer id is [postById]. */
        fun newIntent(context: Context, postById: Int): Intent =
            Intent(context, PostByIdActivity::class.java).putExtra(EXTRA_POST_BY_ID, postById)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostByIdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener { finish() }

        viewModel = ViewModelProvider(this).get(PostByIdHost::class.java)
        viewModel.view = this
        showLoading(true)
        // A missing extra sends id 0.
        ApiClient.getService().getPostBy(PostByIdRequest(intent.getIntExtra(EXTRA_POST_BY_ID, 0)))
            .enqueue(PostByIdCallback(viewModel))
    }

    override fun onPostByIdSuccess(response: PostByIdResponse) {
        showLoading(false)
        val poster = response.data ?: return
        // When agencyLogo is null or empty, profileUrl is loaded instead; for a missing or failing
        // image the same default drawable is shown.
        val image = if (poster.agencyLogo.isNullOrEmpty()) poster.profileUrl else poster.agencyLogo
        Glide.with(this).load(image).placeholder(R.drawable.ic_user_1__1).error(R.drawable.ic_user_1__1)
            .into(binding.ivPostBy)
        binding.tvPostByName.text = poster.name
        // The elvis falls back only on null, so an empty companyName is shown as it is and not
        // replaced by agencyName.
        binding.tvPostByOrganization.text = poster.companyName ?: poster.agencyName
        // A null or empty phoneList falls back to the single phoneNo, while a list ["a", "b"]
        // becomes "a, b".
        val phones = poster.phoneList.orEmpty().ifEmpty { listOf(poster.phoneNo) }.joinToString(", ")
        // Empty parts are dropped before joining: township "X", state null and location "Y" give
        // "X, Y". If every part is empty the result is "", which the filter below then skips.
        val location = listOf(poster.townshipName, poster.stateName, poster.agencyLocation)
            .filter { !it.isNullOrEmpty() }.joinToString(", ")
        // Only the details the poster has are listed, one per line.
        binding.tvPostByDetails.text = listOf(
            R.string.company_info_phone to phones,
            R.string.company_info_email to poster.email,
            R.string.candidate_gender to poster.genderDesc,
            R.string.candidate_dob to poster.dob,
            R.string.job_detail_location to location,
            R.string.post_by_license to poster.agencyLicenseNo,
            R.string.post_by_website to poster.websiteLink,
        ).filter { !it.second.isNullOrEmpty() }.joinToString("\n") { getString(it.first, it.second) }
        // The company's about text is used first, and the agency's only when that is null.
        binding.tvPostByAbout.text = poster.aboutCompany ?: poster.aboutAgency
    }

    override fun onUnauthorized(message: String, code: String) {
        showLoading(false)
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        showLoading(false)
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
