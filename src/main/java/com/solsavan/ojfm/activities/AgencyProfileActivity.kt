/*
 * Runs the agency profile screen: it loads the profile through ProfilePresenter, fills the form
 * and phone list from it, and on Save sends an edited copy along with any newly picked bitmaps.
 * Profile photo and agency image come from ImagePicker; the button pressed records which one is
 * being picked, and onActivityResult reads that choice. Phone rows are added, edited or deleted
 * through an input dialog and PhoneController, and onPhoneListLoaded replaces the rows with the
 * returned list. A loading dialog is shown before each request and dismissed in the result and
 * error callbacks. State shared across calls: profileData, the two bitmaps, pendingImageTarget and
 * editingPhoneSeq.
 */
package com.solsavan.ojfm.activities

import app.adapter.MultiTypeAdapter
import app.priority.AlertDialogBuilder
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.DatePicker
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsavan.ojfm.activities.BaseActivity
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.solsavan.ojfm.R
import com.solsavan.ojfm.databinding.ActivityAgencyProfileBinding
import com.solsavan.ojfm.model.AgencyPhoneVO
import com.solsavan.ojfm.model.ProfileVO
import com.solsavan.ojfm.networks.requests.AddUpdatePhoneRequest
import com.solsavan.ojfm.networks.requests.DeletePhoneRequest
import com.solsavan.ojfm.networks.responses.AddEditJobHistoryResponse
import com.solsavan.ojfm.networks.responses.DeleteEducationResponse
import com.solsavan.ojfm.networks.responses.DeleteJobHistoryResponse
import com.solsavan.ojfm.networks.responses.GetProfileResponse
import com.solsavan.ojfm.networks.responses.PhoneListResponse
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse
import com.solsavan.ojfm.networks.responses.SaveUpdateEducationResponse
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse
import views.ProfileView
import views.PhoneItemListener
import app.dialogs.InputDialogFragment
import android.app.DatePickerDialog
import app.network.callbacks.PhoneController
import app.network.callbacks.ProfilePresenter
import app.delegates.AgencyPhoneDelegate
import views.CvApiCallback

/**
 * Acts as the view for both ProfilePresenter and PhoneController. Phone add, edit and delete results
 * come back through PhoneItemListener, and row taps come through AgencyPhoneDelegate.
 */
class AgencyProfileActivity : BaseActivity(),
        ProfileView,
        AgencyPhoneDelegate,
        CvApiCallback,
        PhoneItemListener,
        DatePickerDialog.OnDateSetListener,
        (Int, Int, Int) -> Unit {

    /**
     * Assigned at the start of onCreate; every other method reads views through it, so none may
     * run before onCreate.
     */
    lateinit var binding: ActivityAgencyProfileBinding
    /**
     * Both view models come from ViewModelProvider(this), so they outlive configuration changes;
     * their view references are reassigned to the new activity on each onCreate.
     */
    lateinit var profileViewModel: ProfilePresenter
    private lateinit var phoneActionViewModel: PhoneController
    /**
     * Assigned only when onProfileLoaded gets non-null data, and replaced by the edited copy on
     * every save.
     */
    private lateinit var profileData: ProfileVO

    /**
     * Each stays null until a successful picker result for its target. Both are passed unchanged
     * to updateProfile on every save, so an image picked once is sent again on later saves.
     */
    @JvmField var profileImageBitmap: Bitmap? = null
    @JvmField var coverImageBitmap: Bitmap? = null

    // 1 = profile photo, 2 = agency image
    @JvmField var pendingImageTarget = DEFAULT_INDEX
    /**
     * Empty until onEditPhone runs, and never cleared afterwards, so it keeps the seq of the last
     * row opened for editing.
     */
    private var editingPhoneSeq = ""

    private lateinit var phoneAdapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val profileBinding = ActivityAgencyProfileBinding.inflate(layoutInflater)
        binding = profileBinding
        setContentView(profileBinding.root)

        profileBinding
                .toolbar.toolbar
                .apply {
                    setNavigationOnClickListener { finish() }
                }

        profileBinding.toolbar.titleText
                .apply {
                    text = resources.getString(R.string.str_my_profile)
                }

        // Setting view lets the presenter's results reach this activity's ProfileView callbacks.
        profileViewModel = ViewModelProvider(this).get(ProfilePresenter::class.java)
                .apply {
                    view = this@AgencyProfileActivity
                }

        phoneActionViewModel = ViewModelProvider(this).get(PhoneController::class.java)
                .apply {
                    phoneView = this@AgencyProfileActivity
                }

        phoneAdapter = MultiTypeAdapter(this)

        profileBinding.rvCompanyPhone.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        profileBinding.rvCompanyPhone
                .apply {

                    // Rows changing does not resize the list view itself, so layout can skip
                    // re-measuring the RecyclerView.
                    setHasFixedSize(true)

                    adapter = phoneAdapter
                }

        // Camera and gallery buttons both target the agency image. The floating button targets the
        // profile photo and uses the picker's default sources.
        profileBinding.cvCamera.setOnClickListener {

            pendingImageTarget = 2
            ImagePicker.with(this).cameraOnly().start()
        }
        profileBinding.cvGallery.setOnClickListener {

            pendingImageTarget = 2
            ImagePicker.with(this).galleryOnly().start()
        }
        profileBinding.floatingActionButton.setOnClickListener {

            pendingImageTarget = 1
            ImagePicker.with(this).start()
        }
        profileBinding.btnChangePassword.setOnClickListener {

            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        profileBinding.btnSave.setOnClickListener {

            // The save copies the loaded profile, so until one has arrived Save does nothing.
            if (!::profileData.isInitialized) return@setOnClickListener
            // Any exception from showing the dialog is ignored, so the update request below is
            // still sent.
            try {

                loadingDialog?.show()
            } catch (_: Exception) {

            }

            // copy keeps every field not edited here, and agencyDTO is copied the same way, so its
            // phone list and image URL carry over from the loaded profile.
            profileData = profileData.copy(
                    name = binding.etName.text.toString(),
                    phoneNo = binding.etPhoneNumber.text.toString(),
                    countryCode = binding.countryPicker.selectedCountryCodeWithPlus,
                    agencyDTO = profileData.agencyDTO.copy(
                            name = binding.etAgencyName.text.toString(),
                            email = binding.etEmail.text.toString(),
                            licenseNo = binding.etAgencyLicenseNo.text.toString(),
                            address = binding.etAgencyLocation.text.toString(),
                            about = binding.etAgencyAbout.text.toString()))
            profileViewModel.updateProfile(profileData, profileImageBitmap, coverImageBitmap)
        }
        // Opens the dialog empty in add mode.
        profileBinding.btnAddPhone.setOnClickListener { showAddPhoneDialog(mode = 1, phone = "") }

        try {

            loadingDialog?.show()
        } catch (_: Exception) {

        }

        // The loading dialog shown above is dismissed by onProfileLoaded or showError.
        profileViewModel.loadProfile()
    }

    /**
     * Routes the picked image by pendingImageTarget. Example: after the floating button sets it to
     * 1, an OK result updates ivMyProfile and profileImageBitmap. With any value other than 1 or
     * 2, such as the initial DEFAULT_INDEX, an OK result changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        val imagePathUri = data?.data

        when (resultCode) {

            RESULT_OK -> {

                if (pendingImageTarget == 1) {

                    // The preview is set straight from the URI, separately from the decoded bitmap
                    // kept for upload.
                    binding.ivMyProfile.setImageURI(imagePathUri)

                    // ImageDecoder exists only from API 28 (P); older devices fall back to
                    // MediaStore.Images.Media.getBitmap.
                    profileImageBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                        ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.contentResolver, imagePathUri!!))
                    } else {

                        MediaStore.Images.Media.getBitmap(this.contentResolver, imagePathUri!!)
                    }
                } else if (pendingImageTarget == 2) {

                    binding.imageView3.setImageURI(imagePathUri)

                    coverImageBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                        ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.contentResolver, imagePathUri!!))
                    } else {

                        MediaStore.Images.Media.getBitmap(this.contentResolver, imagePathUri!!)
                    }
                }
            }

            // picker error result
            ImagePicker.RESULT_ERROR -> {

                Toast.makeText(this, data?.getStringExtra(ImagePicker.EXTRA_ERROR) ?: "Unknown Error!", Toast.LENGTH_SHORT).show()
            }

            else -> {

                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * If data is null, the form stays as it was and profileData stays unset, so Save keeps doing
     * nothing.
     */
    override fun onProfileLoaded(response: GetProfileResponse) {

        try {

            loadingDialog?.dismiss()
        } catch (_: Exception) {

        }

        response.data?.let {

            profileData = it

            val agencyDTO = it.agencyDTO

            // A null phone list leaves the adapter's current rows in place.
            agencyDTO.phoneList?.let {

                phoneAdapter.setItems(it)
            }

            // Glide shows the launcher icon until the remote image loads.
            Glide
                    .with(this)
                    .load(profileData.profileUrl)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(binding.ivMyProfile)

            Glide
                    .with(this)
                    .load(agencyDTO.image)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(binding.imageView3)

            binding.etName.setText(profileData.name)
            // Moves the cursor to the end of the filled text; each field below repeats this.
            binding.etName.setSelection(binding.etName.text.toString().length)

            binding.etPhoneNumber.setText(profileData.phoneNo)
            binding.etPhoneNumber.setSelection(binding.etPhoneNumber.text.toString().length)

            binding.etEmail.setText(agencyDTO.email)
            binding.etEmail.setSelection(binding.etEmail.text.toString().length)

            binding.etAgencyName.setText(agencyDTO.name)
            binding.etAgencyName.setSelection(binding.etAgencyName.text.toString().length)

            binding.etAgencyLicenseNo.setText(agencyDTO.licenseNo)
            binding.etAgencyLicenseNo.setSelection(binding.etAgencyLicenseNo.text.toString().length)

            binding.etAgencyLocation.setText(agencyDTO.address)
            binding.etAgencyLocation.setSelection(binding.etAgencyLocation.text.toString().length)

            binding.etAgencyAbout.setText(agencyDTO.about)
            binding.etAgencyAbout.setSelection(binding.etAgencyAbout.text.toString().length)
        }
    }

    /**
     * Required by CvApiCallback, but this screen does nothing with these results.
     */
    override fun onCvPreloaded(response: PreloadMyCVResponse) {

    }

    /**
     * Dismisses the loading dialog, then passes the message to the two-argument showMessage
     * overload; detail is not shown.
     */
    override fun showMessage(message: String?, detail: String?) {

        try {

            loadingDialog?.dismiss()
        } catch (_: Exception) {

        }

        showMessage(this, message)
    }

    /**
     * Shows only the message in an alert; detail is dropped.
     */
    override fun showError(message: String, detail: String?) {

        try {

            loadingDialog?.dismiss()
        } catch (_: Exception) {

        }

        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }

    override fun onEducationSaved(response: SaveUpdateEducationResponse) {

    }

    override fun onEducationDeleted(response: DeleteEducationResponse) {

    }

    override fun onJobHistorySaved(response: AddEditJobHistoryResponse) {

    }

    override fun onJobHistoryDeleted(response: DeleteJobHistoryResponse) {

    }

    /**
     * Replaces all rows with the returned list. A null list keeps the old rows, but the loading
     * dialog is still dismissed.
     */
    override fun onPhoneListLoaded(response: PhoneListResponse) {

        try {

            loadingDialog?.dismiss()
        } catch (_: Exception) {

        }

        response.data?.let {

            phoneAdapter.setItems(it)
        }
    }

    override fun onPhoneAction(agencyPhoneVO: AgencyPhoneVO) {

    }

    // mode 1 adds a phone, mode 2 edits an existing one
    fun showAddPhoneDialog(mode: Int, phone: String) {

        InputDialogFragment
                .newInstance(title = resources.getString(R.string.str_add_company_phone), callback = this, editMode = mode, value = phone)
                .show(supportFragmentManager, "phone")
    }

    /**
     * Add and edit share one request type: add always sends seq "0", and updatePhone sends the seq
     * of the row being edited.
     */
    override fun addPhone(phone: String) {

        try {

            loadingDialog?.show()
        } catch (_: Exception) {

        }

        phoneActionViewModel.addUpdatePhone(request = AddUpdatePhoneRequest().apply {

            this.phoneNo = phone
            this.seq = "0"
        })
    }

    override fun updatePhone(phone: String) {

        // Without a seq from onEditPhone, the edit is dropped with no request and no loading
        // dialog.
        if (editingPhoneSeq.isNotEmpty()) {

            try {

                loadingDialog?.show()
            } catch (_: Exception) {

            }

            phoneActionViewModel.addUpdatePhone(request = AddUpdatePhoneRequest().apply {

                this.phoneNo = phone
                this.seq = editingPhoneSeq
            })
        }
    }

    /**
     * The seq is captured as text before the request is built; a null seq becomes the string
     * "null".
     */
    override fun deletePhone(vo: AgencyPhoneVO) {

        val saveSeq = vo.seq.toString()

        try {

            loadingDialog?.show()
        } catch (_: Exception) {

        }

        phoneActionViewModel.deletePhone(request = DeletePhoneRequest()
                .apply {

                    this.seq = saveSeq
                })
    }

    /**
     * The seq must be stored before the dialog opens so that updatePhone can send it. The dialog
     * opens in mode 2 with the current number filled in, and a null phone shows as "null".
     */
    override fun onEditPhone(vo: AgencyPhoneVO) {

        editingPhoneSeq = vo.seq.toString()

        showAddPhoneDialog(mode = 2, phone = vo.phone.toString())
    }

    /**
     * Required by DatePickerDialog.OnDateSetListener; this screen picks no dates.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {

    }

    override fun onTownshipsLoaded(response: TownshipByStateIdResponse) {

    }

    /**
     * Implements the (Int, Int, Int) -> Unit function type; the body does nothing.
     */
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {

    }

    companion object {

        /**
         * pendingImageTarget starts at this value, which onActivityResult treats as no target.
         */
        const val DEFAULT_INDEX = 0
        const val stateFlag = 0
        const val REQUEST_CODE = 0
    }
}
