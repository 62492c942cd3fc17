/*
 * Shows one company's public details. onCreate wires the listeners and the presenter, then
 * requests the company named by the Intent extra. onCompanyInformation fills the page and stores
 * the phone and website in fields. The dial and browser helpers take those values as arguments.
 * Both error paths hide the loading dialog: the session case opens the session-expired dialog and
 * any other error shows a plain error dialog.
 */
package com.solsavan.ojfm.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.listeners.ClickHandler2
import app.listeners.CompanyInfoClickListener
import app.listeners.ScreenClickListener
import app.network.ApiClient
import app.network.callbacks.CompanyInformationCallback
import app.network.callbacks.CompanyInformationOwner
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityCompanyInformationBinding
import com.bumptech.glide.Glide
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.requests.GetCompanyInformationRequest
import com.solsavan.ojfm.networks.responses.CompanyInformationResponse
import views.CompanyInformationListener

/**
 * A company's information page (common/getCompanyInfo): its logo, name, about, address, e-mail,
 * phone ([actionValue], tapped to dial) and website ([websiteUrl], opened in a browser).
 */
class CompanyInformationActivity : BaseActivity(), CompanyInformationListener {

    lateinit var binding: ActivityCompanyInformationBinding
    lateinit var viewModel: CompanyInformationOwner

    /** The company's website, empty until loaded or when it has none. */
    @JvmField
    var websiteUrl = ""

    /** The company's phone number, dialled by [performAction]. */
    @JvmField
    var actionValue = ""

    companion object {
        const val stateFlag = 0
        const val companionMarker = 0
        const val REQUEST_CODE = 0
        /**
         * The extra key shared by newIntent and onCreate.
         */
        private const val EXTRA_CUSTOMER_INFO_ID = "customerInfoId"

        /** The page of the company customer [customerInfoId]. */
        fun newIntent(context: Context, customerInfoId: Long): Intent =
            Intent(context, CompanyInformationActivity::class.java).putExtra(EXTRA_CUSTOMER_INFO_ID, customerInfoId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompanyInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener(CompanyInfoClickListener(this, 1))
        // Both the website text and the website button get listeners, while the phone label gets
        // one of its own.
        binding.tvCompanyInfoPhone.setOnClickListener(ClickHandler2(5, this))
        binding.tvCompanyInfoWebsite.setOnClickListener(ScreenClickListener(8, this))
        binding.btnCompanyInfoWebsite.setOnClickListener(CompanyInfoClickListener(this, 0))

        // From ViewModelProvider, so it survives rotation; its view is re-pointed here before the
        // request goes out.
        viewModel = ViewModelProvider(this).get(CompanyInformationOwner::class.java)
        viewModel.view = this
        showLoading(true)
        // Without the extra, id 0 is sent.
        val request = GetCompanyInformationRequest(intent.getLongExtra(EXTRA_CUSTOMER_INFO_ID, 0))
        ApiClient.getService().getCompanyInfo(request).enqueue(CompanyInformationCallback(viewModel))
    }

    /** Opens [url] in a browser; a toast tells when no app can open it. */
    fun openUrl(url: String) {
        try {
            // ACTION_VIEW lets the system pick a browser; when none matches, startActivity throws
            // and the catch below reports it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /** Opens the dialer with the phone number [phone]. */
    fun performAction(phone: String) {
        // Only opens the dialer with the number filled in; no call is placed and no call
        // permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    override fun onCompanyInformation(response: CompanyInformationResponse) {
        showLoading(false)
        // Null data hides the dialog and leaves the page and both fields empty.
        val company = response.data ?: return
        // The app logo shows while loading and when the image is missing or fails.
        Glide.with(this).load(company.image).placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo)
            .into(binding.ivCompanyInfo)
        binding.tvCompanyInfoName.text = company.name
        binding.tvCompanyInfoAbout.text = company.about
        binding.tvCompanyInfoAddress.text = getString(R.string.job_detail_address, company.address)
        binding.tvCompanyInfoEmail.text = getString(R.string.company_info_email, company.email)
        actionValue = company.phoneNo
        binding.tvCompanyInfoPhone.text = getString(R.string.company_info_phone, company.phoneNo)
        // A company without a website leaves websiteUrl empty and the website text blank.
        websiteUrl = company.webLink.orEmpty()
        binding.tvCompanyInfoWebsite.text = websiteUrl
    }

    override fun showAuthError(message: String, code: String) {
        showLoading(false)
        // The session-expired path: a dialog that leads back to login.
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        showLoading(false)
        // Other failures show a plain error dialog and the page stays open.
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
