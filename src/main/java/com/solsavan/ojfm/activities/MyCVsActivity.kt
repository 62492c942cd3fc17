package com.solsavan.ojfm.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeListAdapter
import app.delegates.CvListDelegate
import app.dialogs.AddCvDialogFragment
import app.listeners.ActivityClickListener
import app.listeners.ConsumeTouchListener
import app.network.callbacks.MyCvPresenter
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityMyCvsBinding
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.MyCVVO
import com.solsavan.ojfm.model.ProfileCompletionListVO
import com.solsavan.ojfm.networks.requests.EmptyRequest
import com.solsavan.ojfm.networks.responses.AddEditJobHistoryResponse
import com.solsavan.ojfm.networks.responses.AddNewLanguageResponse
import com.solsavan.ojfm.networks.responses.CVFormUploadResponse
import com.solsavan.ojfm.networks.responses.DeleteJobHistoryResponse
import com.solsavan.ojfm.networks.responses.MyCVProfileResponse
import com.solsavan.ojfm.networks.responses.MyCVResponse
import com.solsavan.ojfm.networks.responses.PersonalDetailsResponse
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse
import views.MyCvView

/**
 * The job seeker's CVs: the uploaded CV file (a tap opens it), the upload dialog and the skills
 * dialog. An upload reaches this screen through its MyCvPresenter (onCVFormUploaded), and the list is
 * then reloaded.
 */
class MyCVsActivity : BaseActivity(), MyCvView, CvListDelegate {

    companion object {
        /** Read by ActivityClickListener and ConsumeTouchListener; carries no state. */
        const val REQUEST_CODE = 0
    }

    private lateinit var binding: ActivityMyCvsBinding
    private lateinit var mAdapter: MultiTypeListAdapter
    private lateinit var mViewModel: MyCvPresenter
    private var myCV: MyCVVO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCvsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.cv_title_my_cvs)
        binding.toolbar.toolbar.setNavigationOnClickListener(ActivityClickListener(this, 0))
        binding.btnMyCvsClose.setOnClickListener(ActivityClickListener(this, 1))
        binding.btnMyCvsUpload.setOnClickListener(ActivityClickListener(this, 2))
        binding.btnMyCvsSkills.setOnClickListener(ActivityClickListener(this, 3))
        // Touches on the header stay there instead of reaching the list below it.
        binding.lyMyCvsHeader.setOnTouchListener(ConsumeTouchListener())

        mAdapter = MultiTypeListAdapter(this)
        binding.rvMyCvs.layoutManager = LinearLayoutManager(this)
        binding.rvMyCvs.adapter = mAdapter

        // The upload dialog sends its reply to this same presenter (the activity's).
        mViewModel = ViewModelProvider(this)[MyCvPresenter::class.java]
        mViewModel.view = this
        loadMyCv()
    }

    private fun loadMyCv() {
        showLoading(true)
        mViewModel.loadMyCv(EmptyRequest())
    }

    /** Back and close (ActivityClickListener 0 and 1). */
    fun handleBack() {
        finish()
    }

    /** Upload (ActivityClickListener 2): a new CV replaces the one already on the CV. */
    fun showUploadDialog() {
        AddCvDialogFragment.selectedCvForm = myCV?.cvFormDTO
        AddCvDialogFragment().show(supportFragmentManager, "AddCV")
    }

    override fun onMyCVLoaded(response: MyCVResponse) {
        showLoading(false)
        myCV = response.data
        val form = myCV?.cvFormDTO
        if (form != null && form.filePath.isNotEmpty()) {
            binding.tvMyCvsStatus.text = form.name
            mAdapter.setItems(listOf(form))
        } else {
            binding.tvMyCvsStatus.text = getString(R.string.cv_no_cv_file)
            mAdapter.setItems(mutableListOf())
        }
    }

    override fun onCVFormUploaded(response: CVFormUploadResponse) {
        Toast.makeText(this, response.responseMessage, Toast.LENGTH_SHORT).show()
        loadMyCv()
    }

    /** Opens the CV file in a viewer. */
    override fun onCvSelected(vo: ProfileCompletionListVO) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(vo.filePath)))
    }

    override fun showErrorDialog(error: String, title: String) {
        showLoading(false)
        showMessage(this, error)
    }

    override fun showError(message: String, title: String) {
        showLoading(false)
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }

    // This screen sends none of the requests below; their replies never come here.

    override fun onPreloadLoaded(response: PreloadMyCVResponse) {}

    override fun onProfileLoaded(response: MyCVProfileResponse) {}

    override fun onPersonalDetailsUpdated(response: PersonalDetailsResponse) {}

    override fun onTownshipsLoaded(response: TownshipByStateIdResponse) {}

    override fun onLanguageAdded(response: AddNewLanguageResponse) {}

    override fun onJobHistorySaved(response: AddEditJobHistoryResponse) {}

    override fun onJobHistoryDeleted(response: DeleteJobHistoryResponse) {}
}
