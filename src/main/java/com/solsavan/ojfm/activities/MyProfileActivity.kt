package com.solsavan.ojfm.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.EducationHolderFactory
import app.adapter.MultiTypeAdapter
import app.adapter.MultiTypeHolderFactory
import app.callbacks.AboutMeListener
import app.callbacks.JobHistoryCallbacks
import app.delegates.AgencyPhoneDelegate
import app.delegates.EducationCallback
import app.delegates.JobHistoryCallback
import app.delegates.LanguageDelegate
import app.delegates.PersonalDetailsCallback
import app.dialogs.AboutMeDialogFragment
import app.dialogs.AddEducationFragment
import app.dialogs.EditProfileDialogFragment
import app.dialogs.InputDialogFragment
import app.dialogs.JobHistoryDialog
import app.dialogs.NewLanguageDialog
import app.dialogs.PersonalDetailsDialog
import app.listeners.MyProfileActionListener
import app.listeners.MyProfileDownloadListener
import app.listeners.MyProfileImageListener
import app.network.ApiClient
import app.network.callbacks.AddEditJobHistoryCallback
import app.network.callbacks.AddNewLanguageCallback
import app.network.callbacks.CvProfileCallback
import app.network.callbacks.DeleteEducationCallback
import app.network.callbacks.DeleteJobHistoryCallback
import app.network.callbacks.EducationSaveCallback
import app.network.callbacks.UpdateProfileCallback
import app.network.callbacks.MyCvPresenter
import app.network.callbacks.PhoneController
import app.network.callbacks.PreloadMyCvCallback
import app.network.callbacks.ProfilePresenter
import app.priority.AlertDialogBuilder
import app.ui.binding.MyProfileBinding
import app.utils.DateFormatter
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.AgencyPhoneVO
import com.solsavan.ojfm.model.AvailabilityVO
import com.solsavan.ojfm.model.EducationVO
import com.solsavan.ojfm.model.HighestEducationVO
import com.solsavan.ojfm.model.MyCVJobHistoryVO
import com.solsavan.ojfm.model.MyCVVO
import com.solsavan.ojfm.model.ProfileVO
import com.solsavan.ojfm.model.SelectedLanguageVO
import com.solsavan.ojfm.networks.requests.AddEditJobHistoryRequest
import com.solsavan.ojfm.networks.requests.AddNewLanguageRequest
import com.solsavan.ojfm.networks.requests.AddUpdatePhoneRequest
import com.solsavan.ojfm.networks.requests.DeleteEducationRequest
import com.solsavan.ojfm.networks.requests.DeleteJobHistoryRequest
import com.solsavan.ojfm.networks.requests.DeletePhoneRequest
import com.solsavan.ojfm.networks.requests.EmptyRequest
import com.solsavan.ojfm.networks.requests.MyCVAboutMeRequest
import com.solsavan.ojfm.networks.requests.PersonalDetailsRequest
import com.solsavan.ojfm.networks.requests.SaveUpdateEducationRequest
import com.solsavan.ojfm.networks.requests.UpdateProfileRequest
import com.solsavan.ojfm.networks.responses.AddEditJobHistoryResponse
import com.solsavan.ojfm.networks.responses.AddNewLanguageResponse
import com.solsavan.ojfm.networks.responses.CVFormUploadResponse
import com.solsavan.ojfm.networks.responses.DeleteEducationResponse
import com.solsavan.ojfm.networks.responses.DeleteJobHistoryResponse
import com.solsavan.ojfm.networks.responses.GetProfileResponse
import com.solsavan.ojfm.networks.responses.MyCVProfileResponse
import com.solsavan.ojfm.networks.responses.MyCVResponse
import com.solsavan.ojfm.networks.responses.PersonalDetailsResponse
import com.solsavan.ojfm.networks.responses.PhoneListResponse
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse
import com.solsavan.ojfm.networks.responses.SaveUpdateEducationResponse
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse
import interfaces.ProfileListener
import views.MyCvView
import views.ProfileView
import views.PhoneItemListener
import java.io.ByteArrayOutputStream

/**
 * The job seeker's profile, which is the CV: photo, name and contact, date of birth, personal
 * details, about me, education, job history, languages, the CV file and the phone numbers, each with
 * its edit dialog. Every saved edit reads the CV again, so the overview shows what was saved.
 *
 * The CV and its choices come through [MyCvPresenter]; the education list, the phones and the
 * account data (photo, date of birth) through [ProfilePresenter] and [PhoneController].
 */
class MyProfileActivity : BaseActivity(),
    MyCvView,
    ProfileView,
    PhoneItemListener,
    AgencyPhoneDelegate,
    EducationCallback,
    JobHistoryCallback,
    AboutMeListener,
    JobHistoryCallbacks,
    LanguageDelegate,
    PersonalDetailsCallback,
    ProfileListener,
    (Int, Int, Int) -> Unit {

    companion object {
        /** Read by the MyProfile*Listener click bodies; carries no state. */
        const val stateFlag = 0
    }

    /** The loaded CV; null until the first reply. */
    @JvmField
    var myCV: MyCVVO? = null

    /** Reads and writes the date of birth in [binding]'s etDob. */
    @JvmField
    val dateFormatter: Lazy<DateFormatter> = lazy { DateFormatter() }

    lateinit var binding: MyProfileBinding

    /** The request codes of the photo picked from the gallery and taken with the camera. */
    @JvmField
    val galleryRequestCode = 101

    @JvmField
    val cameraRequestCode = 102

    private lateinit var cvPresenter: MyCvPresenter
    private lateinit var profilePresenter: ProfilePresenter
    private lateinit var phoneController: PhoneController
    private lateinit var educationAdapter: EducationHolderFactory
    private lateinit var jobHistoryAdapter: MultiTypeHolderFactory
    private lateinit var phoneAdapter: MultiTypeAdapter

    /** The choices the CV dialogs offer; null until its reply. */
    private var preload: PreloadMyCVResponse? = null

    /** The account, whose fields the photo and date-of-birth update sends back unchanged. */
    private var profile: ProfileVO? = null

    /** Set while an account update runs; its reply then reads the CV again. */
    private var profileUpdatePending = false

    /** The seq of the phone being edited (onEditPhone), sent by updatePhone. */
    private var editingPhoneSeq = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.str_my_profile)
        binding.toolbar.toolbar.setNavigationOnClickListener(MyProfileActionListener(this, 4))

        binding.etDob.setOnClickListener(MyProfileActionListener(this, 2))
        binding.btnProfileCamera.setOnClickListener(MyProfileImageListener(this, 0))
        binding.btnProfileGallery.setOnClickListener(MyProfileImageListener(this, 2))
        binding.ivProfilePhoto.setOnClickListener(MyProfileImageListener(this, 2))
        binding.btnProfileEdit.setOnClickListener { showEditProfileDialog() }
        binding.btnEditPersonalDetails.setOnClickListener(MyProfileActionListener(this, 0))
        binding.tvPersonalDetails.setOnClickListener(MyProfileDownloadListener(this, 0))
        binding.btnEditAboutMe.setOnClickListener(MyProfileImageListener(this, 4))
        binding.btnAddEducation.setOnClickListener(MyProfileActionListener(this, 3))
        binding.btnAddJobHistory.setOnClickListener(MyProfileImageListener(this, 3))
        binding.btnEditLanguages.setOnClickListener(MyProfileImageListener(this, 1))
        binding.btnUploadCv.setOnClickListener(MyProfileActionListener(this, 1))
        binding.btnOpenCv.setOnClickListener(MyProfileDownloadListener(this, 1))
        binding.btnAddPhone.setOnClickListener(MyProfileDownloadListener(this, 3))
        binding.btnProfileChangePassword.setOnClickListener(MyProfileDownloadListener(this, 2))

        educationAdapter = EducationHolderFactory(true, this, false)
        binding.rvEducation.layoutManager = LinearLayoutManager(this)
        binding.rvEducation.adapter = educationAdapter
        jobHistoryAdapter = MultiTypeHolderFactory(this)
        binding.rvJobHistory.layoutManager = LinearLayoutManager(this)
        binding.rvJobHistory.adapter = jobHistoryAdapter
        phoneAdapter = MultiTypeAdapter(this)
        binding.rvPhones.layoutManager = LinearLayoutManager(this)
        binding.rvPhones.adapter = phoneAdapter

        // The CV upload dialog sends its reply to this same presenter (the activity's).
        cvPresenter = ViewModelProvider(this)[MyCvPresenter::class.java]
        cvPresenter.view = this
        profilePresenter = ViewModelProvider(this)[ProfilePresenter::class.java]
        profilePresenter.view = this
        phoneController = ViewModelProvider(this)[PhoneController::class.java]
        phoneController.phoneView = this

        // The profile dialog saves through its own presenter and closes; the CV is then read again.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is EditProfileDialogFragment && !isFinishing && !isChangingConfigurations) loadMyCv()
            }
        }, false)

        loadMyCv()
        ApiClient.getService().getPreloadMyCv(EmptyRequest()).enqueue(PreloadMyCvCallback(cvPresenter))
        profilePresenter.loadProfile()
    }

    private fun loadMyCv() {
        showLoading(true)
        cvPresenter.loadMyCv(EmptyRequest())
    }

    override fun onMyCVLoaded(response: MyCVResponse) {
        showLoading(false)
        val cv = response.data ?: return
        myCV = cv
        Glide.with(this).load(cv.image).placeholder(R.mipmap.ic_launcher).into(binding.ivProfilePhoto)
        binding.tvProfileName.text = cv.name
        binding.tvProfileContact.text = listOf(cv.email, cv.phone).filter { it.isNotEmpty() }.joinToString("\n")
        binding.tvProfileProgress.text = getString(R.string.cv_profile_progress, cv.progress)
        binding.etDob.setText(cv.dob)
        binding.tvPersonalDetails.text = getString(
            R.string.cv_personal_details_text,
            cv.highestEducation?.name.orEmpty(),
            cv.availabilityDesc,
            cv.expectedSalaryFmt ?: cv.expectedSalary
        )
        binding.tvAboutMe.text = cv.about
        jobHistoryAdapter.setItems(cv.workExperienceDTOList)
        binding.tvLanguages.text = cv.proficiencyAndLanguageDescList
        binding.tvCvFile.text = cv.cvFormDTO?.name ?: getString(R.string.cv_no_cv_file)
    }

    override fun onPreloadLoaded(response: PreloadMyCVResponse) {
        preload = response
    }

    override fun onCvPreloaded(response: PreloadMyCVResponse) {
        preload = response
    }

    override fun onProfileLoaded(response: GetProfileResponse) {
        showLoading(false)
        val data = response.data ?: return
        profile = data
        educationAdapter.setItems(data.candidateDTO.educationList)
        phoneAdapter.setItems(data.candidateDTO.phoneList)
        if (profileUpdatePending) {
            profileUpdatePending = false
            Toast.makeText(this, response.responseMessage, Toast.LENGTH_SHORT).show()
            loadMyCv()
        }
    }

    // ---- photo and date of birth (the account data) ----

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != galleryRequestCode && requestCode != cameraRequestCode) return
        val uri = data?.data
        if (resultCode == RESULT_OK && uri != null) {
            val photo = pickedBitmap(uri) ?: return
            binding.ivProfilePhoto.setImageBitmap(photo)
            val stream = ByteArrayOutputStream()
            photo.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            updateProfile(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT), myCV?.dob.orEmpty())
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, data?.getStringExtra(ImagePicker.EXTRA_ERROR), Toast.LENGTH_SHORT).show()
        }
    }

    /** The date picked for the date of birth (MyProfileActionListener 2); [month] counts from 0. */
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        val dob = dateFormatter.value.format(year, month, dayOfMonth)
        binding.etDob.setText(dob)
        updateProfile("", dob)
    }

    /**
     * Sends the account with a new photo ([image], Base64; "" keeps the photo) and date of birth;
     * every other field is sent as the CV and the account hold it.
     */
    private fun updateProfile(image: String, dateOfBirth: String) {
        val cv = myCV ?: return
        val account = profile ?: return
        showLoading(true)
        profileUpdatePending = true
        val request = UpdateProfileRequest(
            countryCode = cv.countryCode,
            customerImage = image,
            dateOfBirth = dateOfBirth,
            email = cv.email,
            gender = cv.gender.toString(),
            martialStatus = cv.marital,
            name = cv.name,
            phoneNo = cv.phone,
            stateId = cv.stateDTO.id ?: 0,
            townshipId = cv.townshipDTO.id ?: 0,
            preferJobPosition = account.preferJobPosition,
            hidePhAndEmail = account.hidePhAndEmail.toIntOrNull() ?: 0
        )
        ApiClient.getService().updateProfile(request).enqueue(UpdateProfileCallback(profilePresenter))
    }

    // ---- profile block ----

    private fun showEditProfileDialog() {
        EditProfileDialogFragment.mPreload = preload ?: return
        EditProfileDialogFragment.mData = myCV ?: return
        EditProfileDialogFragment().show(supportFragmentManager, "EditProfile")
    }

    // ---- personal details ----

    fun showPersonalDetailsDialog() {
        PersonalDetailsDialog.mPreload = preload ?: return
        PersonalDetailsDialog.mData = myCV ?: return
        PersonalDetailsDialog().show(supportFragmentManager, "PersonalDetails")
    }

    override fun onPositiveButtonClicked(education: HighestEducationVO, availability: AvailabilityVO) {
        // The dialog clears its salary field only after this call, so the typed salary is still there.
        val dialog = supportFragmentManager.findFragmentByTag("PersonalDetails") as PersonalDetailsDialog?
        val salary = dialog?.binding?.etSalary?.text?.toString().orEmpty()
        submitPersonalDetails(PersonalDetailsRequest(availability.code.toString(), education.id.toString(), salary))
    }

    override fun submitPersonalDetails(request: PersonalDetailsRequest) {
        showLoading(true)
        ApiClient.getService().getPersonalDetails(request)
            .enqueue(app.network.callbacks.PersonalDetailsCallback(cvPresenter))
    }

    override fun onPersonalDetailsUpdated(response: PersonalDetailsResponse) {
        loadMyCv()
    }

    // ---- about me ----

    fun showAboutMeDialog() {
        AboutMeDialogFragment.aboutMe = myCV?.about.orEmpty()
        AboutMeDialogFragment().show(supportFragmentManager, "AboutMe")
    }

    override fun sendAboutMeData(aboutMe: String) {
        showLoading(true)
        ApiClient.getService().getMyCvAboutMe(MyCVAboutMeRequest(aboutMe)).enqueue(CvProfileCallback(cvPresenter))
    }

    /** The saved "about me" (or profile block). */
    override fun onProfileLoaded(response: MyCVProfileResponse) {
        loadMyCv()
    }

    // ---- education ----

    /** Opens the education dialog for [education], or for a new entry when it is null. */
    fun showEducationDialog(education: EducationVO?) {
        AddEducationFragment.preloadResponse = preload ?: return
        AddEducationFragment.educationToEdit = education
        AddEducationFragment.callback = this
        AddEducationFragment().show(supportFragmentManager, "Education")
    }

    override fun onEducationEdit(vo: EducationVO) {
        showEducationDialog(vo)
    }

    override fun onEducationSaved(request: SaveUpdateEducationRequest) {
        showLoading(true)
        ApiClient.getService().saveOrUpdateEducation(request).enqueue(EducationSaveCallback(profilePresenter))
    }

    /** The delete button of an education row. */
    override fun onDeleteEducation(vo: EducationVO) {
        showLoading(true)
        ApiClient.getService().deleteEducation(DeleteEducationRequest(vo.id ?: 0))
            .enqueue(DeleteEducationCallback(profilePresenter))
    }

    override fun onEducationSaved(response: SaveUpdateEducationResponse) {
        showLoading(false)
        educationAdapter.setItems(response.data)
    }

    override fun onEducationDeleted(response: DeleteEducationResponse) {
        showLoading(false)
        educationAdapter.setItems(response.data)
    }

    // ---- job history ----

    /** Opens the job-history dialog for [job], or for a new entry when it is null. */
    @JvmOverloads
    fun showJobHistoryDialog(job: MyCVJobHistoryVO? = null) {
        JobHistoryDialog.mPreload = preload ?: return
        JobHistoryDialog.editingJob = job
        JobHistoryDialog().show(supportFragmentManager, "JobHistory")
    }

    override fun saveJobHistory(request: AddEditJobHistoryRequest) {
        showLoading(true)
        ApiClient.getService().saveJobHistory(request).enqueue(AddEditJobHistoryCallback(cvPresenter))
    }

    override fun onJobHistoryClick(vo: MyCVJobHistoryVO) {
        showJobHistoryDialog(vo)
    }

    /** The close (delete) button of a job-history row. */
    override fun onDeleteJobHistory(vo: MyCVJobHistoryVO) {
        showLoading(true)
        ApiClient.getService().deleteJobHistory(DeleteJobHistoryRequest(vo.id.toString()))
            .enqueue(DeleteJobHistoryCallback(cvPresenter))
    }

    override fun onJobHistorySaved(response: AddEditJobHistoryResponse) {
        loadMyCv()
    }

    override fun onJobHistoryDeleted(response: DeleteJobHistoryResponse) {
        loadMyCv()
    }

    // ---- languages ----

    fun showLanguageDialog() {
        NewLanguageDialog.mPreload = preload ?: return
        NewLanguageDialog.myCv = myCV
        NewLanguageDialog().show(supportFragmentManager, "Language")
    }

    override fun createLanguage(languages: ArrayList<SelectedLanguageVO>) {
        addLanguage(AddNewLanguageRequest(languages))
    }

    override fun addLanguage(languages: ArrayList<SelectedLanguageVO>) {
        addLanguage(AddNewLanguageRequest(languages))
    }

    /** Sends the whole list of languages the CV is to have. */
    override fun addLanguage(request: AddNewLanguageRequest) {
        showLoading(true)
        ApiClient.getService().addLanguage(request).enqueue(AddNewLanguageCallback(cvPresenter))
    }

    override fun onLanguageAdded(response: AddNewLanguageResponse) {
        loadMyCv()
    }

    // ---- CV file ----

    override fun onCVFormUploaded(response: CVFormUploadResponse) {
        Toast.makeText(this, response.responseMessage, Toast.LENGTH_SHORT).show()
        loadMyCv()
    }

    // ---- phones ----

    /** The phone dialog: [mode] 1 adds a phone, 2 edits [phone]. */
    fun showAddPhoneDialog(mode: Int, phone: String) {
        InputDialogFragment.newInstance(getString(R.string.str_add_job_seeker_phone), mode, this, phone)
            .show(supportFragmentManager, "phone")
    }

    override fun addPhone(phone: String) {
        showLoading(true)
        phoneController.addUpdatePhone(AddUpdatePhoneRequest().apply {
            phoneNo = phone
            seq = "0"
        })
    }

    override fun updatePhone(phone: String) {
        showLoading(true)
        phoneController.addUpdatePhone(AddUpdatePhoneRequest().apply {
            phoneNo = phone
            seq = editingPhoneSeq
        })
    }

    override fun onEditPhone(vo: AgencyPhoneVO) {
        editingPhoneSeq = vo.seq.toString()
        showAddPhoneDialog(2, vo.phone.orEmpty())
    }

    override fun deletePhone(vo: AgencyPhoneVO) {
        showLoading(true)
        phoneController.deletePhone(DeletePhoneRequest().apply { seq = vo.seq.toString() })
    }

    /** A tap on a phone row does nothing here; its Edit and Delete act. */
    override fun onPhoneAction(vo: AgencyPhoneVO) {
    }

    override fun onPhoneListLoaded(response: PhoneListResponse) {
        showLoading(false)
        phoneAdapter.setItems(response.data)
    }

    // ---- errors ----

    /** "1001" of the CV replies: the session has expired. */
    override fun showErrorDialog(error: String, title: String) {
        showLoading(false)
        showMessage(this, error)
    }

    /** "1001" of the account and phone replies: the session has expired. */
    override fun showMessage(message: String, code: String) {
        showLoading(false)
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        showLoading(false)
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }

    /** This screen asks for no townships (the profile dialog loads its own). */
    override fun onTownshipsLoaded(response: TownshipByStateIdResponse) {}
}
