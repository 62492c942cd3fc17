/*
 * Shows and edits a company's profile. onCreate builds the screen from views looked up by id,
 * wires click listeners, attaches this activity to two view models, and asks ProfilePresenter to
 * load the profile behind a loading dialog. onProfileLoaded fills the form and the phone list. The
 * phone callbacks send add, update and delete requests through PhoneController, and
 * onPhoneListLoaded replaces the list. onActivityResult takes a picked image and, depending on
 * pickTarget, puts it in the avatar or the company image and keeps a decoded copy.
 */
package com.solsavan.ojfm.activities

import app.adapter.MultiTypeAdapter
import app.priority.AlertDialogBuilder
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.PhoneInputBinding
import app.delegates.AgencyPhoneDelegate
import views.CvApiCallback
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.hbb20.CountryCodePicker
import com.solsavan.ojfm.R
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
import com.solsavan.ojfm.activities.BaseActivity
import app.listeners.ClickHandler2
import app.listeners.CompanyProfileClickListener
import app.listeners.CompanyProfileImageListener
import app.listeners.CompanyProfileSaveListener
import de.hdodenhof.circleimageview.CircleImageView
import app.dialogs.InputDialogFragment
import app.util.ViewInflater
import app.ui.binding.ToolbarBinding
import views.ProfileView
import views.PhoneItemListener
import android.app.DatePickerDialog
import app.network.callbacks.PhoneController
import app.network.callbacks.ProfilePresenter

/**
 * Besides the profile and phone callbacks, it implements several date and CV callbacks whose
 * bodies are empty here, so those events are accepted and ignored.
 */
class CompanyProfileActivity : BaseActivity(), ProfileView,
    AgencyPhoneDelegate,
    CvApiCallback, PhoneItemListener, DatePickerDialog.OnDateSetListener, (Int, Int, Int) -> Unit {

    /**
     * PICK_NONE is the starting value of pickTarget, and onActivityResult handles neither 0 nor
     * any value other than 1 and 2.
     */
    companion object {
        @JvmField
        val PICK_NONE = 0
    }

    /**
     * Assigned once in onCreate. Touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PhoneInputBinding
    /**
     * Holds the bitmap decoded from the last OK result while pickTarget was 1. It stays null until
     * then.
     */
    @JvmField
    var profileImg: Bitmap? = null
    /**
     * Holds the bitmap decoded from the last OK result while pickTarget was 2, and is otherwise
     * null.
     */
    @JvmField
    var companyImg: Bitmap? = null
    /**
     * onActivityResult reads this but never resets it, so later results keep going to the same
     * target until something reassigns it.
     */
    @JvmField
    var pickTarget = PICK_NONE
    /**
     * Only set in onProfileLoaded when the response carries data. Reading it before that throws.
     */
    lateinit var mData: ProfileVO
    /**
     * Obtained in onCreate. Its view field is pointed at this activity so the load results come
     * back here.
     */
    lateinit var mViewModel: ProfilePresenter
    /**
     * Created in onCreate before loadProfile is called, so it exists by the time onProfileLoaded
     * or onPhoneListLoaded fill it.
     */
    lateinit var mPhoneAdapter: MultiTypeAdapter
    lateinit var mPhoneActionViewModel: PhoneController
    /**
     * The seq of the phone being edited, kept as text. onEditPhone sets it and nothing here clears
     * it. While it is empty, updatePhone sends nothing.
     */
    var updatingSeq = ""
    override fun onDateSet(view:  DatePicker, year: Int, month: Int, dayOfMonth: Int) {

    }


    /**
     * Dismisses the loading dialog, swallowing any exception from that, then passes the text to
     * the showMessage overload that takes a context. The code argument is ignored.
     */
    override fun showMessage(message: String?, code: String?) {
        try{
            loadingDialog?.dismiss()
        }catch (e:Exception){}

        showMessage(this, message)
    }
    /**
     * Same dismissal as showMessage, then an alert with the error title. errorCode is not used.
     */
    override fun showError(message: String, errorCode: String?) {
        try{
            loadingDialog?.dismiss()
        }catch (e:Exception){}
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)


    }

    /**
     * A null response or null data only dismisses the dialog and leaves the form as it was.
     * Otherwise every field is overwritten from the profile and its company.
     */
    override fun onProfileLoaded(response: GetProfileResponse?) {
        try{
            loadingDialog?.dismiss()
        }catch (e:Exception){}
        val data = response?.data
        binding.apply {
            data?.let {
                mData = it
                val company = it.companyDTO
                // A null phoneList keeps whatever the adapter already shows.
                company.phoneList?.let { it1 -> mPhoneAdapter.setItems(it1) }
                // If a load fails, Glide shows the launcher icon instead, both for the avatar and
                // for the company image below.
                Glide.with(this@CompanyProfileActivity).load(mData.profileUrl).error(R.mipmap.ic_launcher).into(avatar)
                Glide.with(this@CompanyProfileActivity).load(company.image).error(R.mipmap.ic_launcher).into(imageView)
                etName.apply {
                    setText(it.name)
                    // Puts the cursor after the new text. For a name of "Acme" it is set to 4, and
                    // for empty text to 0. Each field below repeats this.
                    setSelection(etName.text.toString().length)
                }
                etPhoneNumber.apply {
                    setText(it.phoneNo)
                    setSelection(etPhoneNumber.text.toString().length)
                }
                etEmail.apply {
                    setText(company.email)
                    setSelection(etEmail.text.toString().length)
                }
                etCompanyName.apply {
                    setText(company.name)
                    setSelection(etCompanyName.text.toString().length)
                }
                etCompanyWebsite.apply {
                    setText(company.webLink)
                    setSelection(etCompanyWebsite.text.toString().length)
                }
                etCompanyLocation.apply {
                    setText(company.address)
                    setSelection(etCompanyLocation.text.toString().length)
                }
                etCompanyAbout.apply {
                    setText(company.about)
                    setSelection(etCompanyAbout.text.toString().length)
                }
            }
        }

    }

    /**
     * This and the next five callbacks have empty bodies, so those responses have no effect on
     * this screen.
     */
    override fun onCvPreloaded(response: PreloadMyCVResponse?) {

    }

    override fun onTownshipsLoaded(response: TownshipByStateIdResponse?) {

    }

    override fun onEducationSaved(response: SaveUpdateEducationResponse?) {

    }

    override fun onEducationDeleted(response: DeleteEducationResponse?) {

    }

    override fun onJobHistorySaved(response: AddEditJobHistoryResponse?) {

    }

    override fun onJobHistoryDeleted(response: DeleteJobHistoryResponse?) {

    }


    /**
     * Remembers the seq for the later updatePhone call, for example seq 12 becomes "12", and opens
     * the dialog in mode 2 with the current number filled in.
     */
    override fun onEditPhone(vo: AgencyPhoneVO) {
        updatingSeq = vo.seq.toString()
        showAddPhoneDialog(2, vo.phone.toString())
    }

    /**
     * Sends only the seq. The adapter is not changed here. The list only changes when
     * onPhoneListLoaded receives data.
     */
    override fun deletePhone(vo: AgencyPhoneVO) {
        val deleteSeq = vo.seq.toString()
        try{
            loadingDialog?.show()
        }catch (e:Exception){}
        mPhoneActionViewModel.deletePhone(DeletePhoneRequest().apply {
            seq = deleteSeq
        })


    }

    /**
     * Uses the same addUpdatePhone request as updatePhone, but with seq "0" where updatePhone
     * sends the stored updatingSeq.
     */
    override fun addPhone(phone: String?) {
        try{
            loadingDialog?.show()
        }catch (e:Exception){}
        mPhoneActionViewModel.addUpdatePhone(AddUpdatePhoneRequest().apply {
            phoneNo = phone
            seq = "0"
        })

    }

    /**
     * Does nothing until onEditPhone has stored a seq, so the loading dialog is not shown either.
     */
    override fun updatePhone(phone: String?) {
        if (updatingSeq.isNotEmpty()) {
            try{
                loadingDialog?.show()
            }catch (e:Exception){}
            mPhoneActionViewModel.addUpdatePhone(AddUpdatePhoneRequest().apply {
                phoneNo = phone
                seq = updatingSeq
            })
        }
    }


    /**
     * The title is always the add-phone string, whatever the mode. This activity is passed as the
     * dialog's listener, and the fragment is shown under the tag "phone".
     */
    fun showAddPhoneDialog(mode: Int, phoneNumber: String) {
        InputDialogFragment.Factory.newInstance(
            resources.getString(R.string.str_add_company_phone), mode,
            this,phoneNumber
        ).show(supportFragmentManager, "phone")
    }

    /**
     * A response without data leaves the current items in place. Otherwise the whole list is
     * replaced.
     */
    override fun onPhoneListLoaded(response: PhoneListResponse?) {
        try{
            loadingDialog?.dismiss()
        }catch (e:Exception){}
        if (response?.data != null)  {
            mPhoneAdapter.setItems(response.data!!)
        }

    }

    /**
     * Implements the (Int, Int, Int) -> Unit function type with an empty body.
     */
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
    }

    override fun onPhoneAction(vo: AgencyPhoneVO?) {
    }

    /**
     * The order matters. The binding must exist before listeners are set. The view fields and the
     * adapter must be assigned before loadProfile, because its result reaches onProfileLoaded,
     * which uses both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached. setContentView attaches it later.
        val root = layoutInflater.inflate(R.layout.activity_company_profile, null, false)
        // Every view of the layout must be present, as in generated view binding code
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        // Each lookup throws at once if the id is absent, so a layout mismatch fails here rather
        // than later.
        val btnAddPhone = findRequiredView<MaterialButton>(R.id.btn_add_phone)
        val btnChangePassword = findRequiredView<MaterialButton>(R.id.btn_change_password)
        val btnSave = findRequiredView<MaterialButton>(R.id.btn_save)
        val countryCodePicker = findRequiredView<CountryCodePicker>(R.id.countryCodePicker)
        val cvCamera = findRequiredView<MaterialCardView>(R.id.cv_camera)
        val cvGallery = findRequiredView<MaterialCardView>(R.id.cv_gallery)
        val etCompanyAbout = findRequiredView<AppCompatEditText>(R.id.et_company_about)
        val etCompanyLocation = findRequiredView<AppCompatEditText>(R.id.et_company_location)
        val etCompanyName = findRequiredView<AppCompatEditText>(R.id.et_company_name)
        val etCompanyWebsite = findRequiredView<AppCompatEditText>(R.id.et_company_website)
        val etEmail = findRequiredView<AppCompatEditText>(R.id.et_email)
        val etName = findRequiredView<AppCompatEditText>(R.id.et_name)
        val etPhoneNumber = findRequiredView<AppCompatEditText>(R.id.et_phone_number)
        val fab = findRequiredView<FloatingActionButton>(R.id.floatingActionButton)
        val imageView = findRequiredView<ImageView>(R.id.imageView3)
        val avatar = findRequiredView<CircleImageView>(R.id.iv_my_profile)
        // These lookups keep no result. They only make onCreate fail if any of these views is
        // missing from the layout.
        findRequiredView<AppCompatTextView>(R.id.lbl_company_phone_no)
        findRequiredView<AppCompatTextView>(R.id.lbl_email)
        findRequiredView<AppCompatTextView>(R.id.lbl_email2)
        findRequiredView<AppCompatTextView>(R.id.lbl_email3)
        findRequiredView<AppCompatTextView>(R.id.lbl_email4)
        findRequiredView<AppCompatTextView>(R.id.lbl_email5)
        findRequiredView<AppCompatTextView>(R.id.lbl_email6)
        findRequiredView<AppCompatTextView>(R.id.lbl_hr_job)
        findRequiredView<AppCompatTextView>(R.id.lbl_my_profile)
        findRequiredView<AppCompatTextView>(R.id.lbl_name)
        findRequiredView<AppCompatTextView>(R.id.lbl_phone_number)
        findRequiredView<AppCompatTextView>(R.id.lbl_remaining_time)
        findRequiredView<ConstraintLayout>(R.id.ly_profile_status)
        val rvPhones = findRequiredView<RecyclerView>(R.id.rv_company_phone)
        val toolbar = findRequiredView<View>(R.id.toolbar)
        // The toolbar's own views are wrapped separately and reached later through
        // binding.stateTag.
        val toolbarBinding = ToolbarBinding.bind(toolbar)
        findRequiredView<AppCompatTextView>(R.id.tv_hr_job)
        findRequiredView<AppCompatTextView>(R.id.tv_remaining_time)
        findRequiredView<View>(R.id.vw_status)
        // The root is cast to ConstraintLayout, so a layout with a different root type throws
        // ClassCastException here.
        binding = PhoneInputBinding(
            root as ConstraintLayout,
            btnAddPhone,
            btnChangePassword,
            btnSave,
            countryCodePicker,
            cvCamera,
            cvGallery,
            etCompanyAbout,
            etCompanyLocation,
            etCompanyName,
            etCompanyWebsite,
            etEmail,
            etName,
            etPhoneNumber,
            fab,
            imageView,
            avatar,
            rvPhones,
            toolbarBinding,
            1
        )
        setContentView(binding.root)
        // The same listener class with index 1 is also attached to btnSecond below.
        binding.stateTag.toolbarView.setNavigationOnClickListener(
            CompanyProfileClickListener(
                this,
                0
            )
        )
        binding.stateTag.titleView.text = resources.getString(R.string.str_my_profile)
        // ViewModelProvider(this) returns the same instance to a recreated activity, so the view
        // field is set again on every onCreate to point at the current activity.
        mViewModel = ViewModelProvider(this).get(ProfilePresenter::class.java)
        mViewModel.view = this
        mPhoneActionViewModel = ViewModelProvider(this).get(PhoneController::class.java)
        mPhoneActionViewModel.phoneView = this
        mPhoneAdapter = MultiTypeAdapter(this)
        ViewInflater.configureLayout(1, binding.recyclerView)
        // The list is sized by its layout and not by its items.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = mPhoneAdapter
        // The cards and buttons share three listener classes. Each instance is told apart by the
        // index passed with this activity.
        binding.cardFirst.setOnClickListener(CompanyProfileSaveListener(this, 0))
        binding.cardSecond.setOnClickListener(CompanyProfileImageListener(this, 0))
        binding.fab.setOnClickListener(ClickHandler2(7,this))
        binding.btnSecond.setOnClickListener(CompanyProfileClickListener(this, 1))
        binding.btnThird.setOnClickListener(CompanyProfileSaveListener(this, 1))
        binding.btnFirst.setOnClickListener(CompanyProfileImageListener(this, 1))
        // Dismissed by showMessage, showError or onProfileLoaded once the load reports back.
        try{
            loadingDialog?.show()
        }catch (e:Exception){}
        mViewModel.loadProfile()


    }

    /**
     * Only three outcomes are handled: an OK result, the image picker's error code, and everything
     * else.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // May be null. The !! below then throws for an OK result without a URI when pickTarget
            // is 1 or 2.
            val fileUri = data?.data
            // pickTarget picks the target: 1 fills the avatar and profileImg, 2 fills the company image and
            // companyImg. Any other value drops an OK result.
            if (pickTarget == 1) {
                // The view is shown from the URI first. The bitmap is decoded separately and kept
                // in profileImg.
                binding.avatar.setImageURI(fileUri)
                // Below API 28 the MediaStore getBitmap call is used. From API 28 on, ImageDecoder
                // decodes the bitmap.
                profileImg = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    MediaStore.Images.Media.getBitmap(this.contentResolver, fileUri!!)
                } else {
                    val source =
                        ImageDecoder.createSource(this.contentResolver, fileUri!!)
                    ImageDecoder.decodeBitmap(source)
                }
            } else if (pickTarget == 2) {
                // Same two steps as the avatar branch, but into the company image and companyImg.
                binding.imageView.setImageURI(fileUri)
                companyImg = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    MediaStore.Images.Media.getBitmap(contentResolver, fileUri!!)
                } else {
                    val source = ImageDecoder.createSource(contentResolver, fileUri!!)
                    ImageDecoder.decodeBitmap(source)
                }

            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // The image picker reports failures with this result code and an "extra.error" message
            Toast.makeText(this, data?.getStringExtra(ImagePicker.EXTRA_ERROR) ?: "Unknown Error!", Toast.LENGTH_SHORT).show()
        } else {
            // Every code other than RESULT_OK and RESULT_ERROR lands here, including RESULT_CANCELED.
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
        }

    }
}
