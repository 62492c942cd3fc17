/*
 * Edits the user's personal CV details in a dialog that cannot be cancelled by back press or
 * outside touch. It fills its form from the shared mPreload lookup lists and the stored mData
 * record. The user can change name, email, date of birth, gender, marital status, state, township
 * and photo, and the result is sent as a JSON string through MyCvPresenter. onCreateView wires the
 * views, adapters and listeners, and onViewCreated then preselects the stored values. Townships
 * sent back by the presenter arrive in onTownshipsLoaded, onProfileLoaded closes the dialog, and
 * errors show a toast and an alert.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.MyCVVO
import com.solsavan.ojfm.model.TownshipVO
import com.solsavan.ojfm.networks.responses.AddEditJobHistoryResponse
import com.solsavan.ojfm.networks.responses.AddNewLanguageResponse
import com.solsavan.ojfm.networks.responses.CVFormUploadResponse
import com.solsavan.ojfm.networks.responses.DeleteJobHistoryResponse
import com.solsavan.ojfm.networks.responses.MyCVProfileResponse
import com.solsavan.ojfm.networks.responses.MyCVResponse
import com.solsavan.ojfm.networks.responses.PersonalDetailsResponse
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

import app.adapter.FilterSpinnerAdapter
import app.adapter.FilterSpinnerAdapter3
import app.adapter.SpinnerAdapter
import app.network.callbacks.MyCvPresenter
import app.priority.AlertDialogBuilder
import app.ui.binding.DialogFormBinding
import androidx.core.content.ContextCompat
import android.app.DatePickerDialog
import app.utils.DateFormatter
import interfaces.ProfileListener
import views.MyCvView

/**
 * Also implements the three-int function type, so it can act as a plain date callback. invoke does
 * the same work as onDateSet.
 */
class EditProfileDialogFragment : DialogFragment(), MyCvView,
    DatePickerDialog.OnDateSetListener, (Int, Int, Int) -> Unit {
    /**
     * Set in onAttach from the host context, so the hosting context must implement ProfileListener
     * or the cast there throws.
     */
    var listener: ProfileListener? = null


    /**
     * Shared by every instance. Both must be assigned before the dialog's view is created, because
     * onCreateView and onViewCreated read them and an unset lateinit throws.
     */
    companion object {
        lateinit var mPreload: PreloadMyCVResponse
        lateinit var mData: MyCVVO
    }

    /**
     * Assigned in onCreateView. Reading binding before that throws a NullPointerException from the
     * !! operator.
     */
    private var _binding: DialogFormBinding? = null
    val binding get() = _binding!!
    lateinit var mView: View
    private lateinit var mGenderAdapter: FilterSpinnerAdapter
    private lateinit var mMaritalAdapter: FilterSpinnerAdapter3
    private lateinit var mStateAdapter: FilterSpinnerAdapter3
    private lateinit var mTownshipAdapter: SpinnerAdapter
    lateinit var viewModel: MyCvPresenter
    /**
     * Holds the photo decoded in onActivityResult until save. It stays null unless a photo was
     * picked while this dialog was open.
     */
    private var selectedBitmap: Bitmap? = null
    /**
     * Created in onCreateView, shown on save, and dismissed by the error, township and profile
     * callbacks.
     */
    lateinit var showProgressDialog: AlertDialog
    /**
     * Captured when the instance is made and never updated, so the date picker always opens on
     * this instant rather than on the last chosen date.
     */
    private val calendar = Calendar.getInstance()
    val dateFormatter by lazy {
        DateFormatter()
    }

    /**
     * Ignores title. Every validation failure and presenter error ends here or in showErrorDialog,
     * which behaves the same way. The try keeps a failed dismiss, such as one on a not yet created
     * progress dialog, from stopping the toast and alert.
     */
    override fun showError(message: String, title: String) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            try { showProgressDialog.dismiss() } catch (e: Exception) {/* ignored */}
            AlertDialogBuilder(requireContext())
                .show(getString(R.string.errorTitle), message)
    }

    /**
     * Only resultCode is checked, so any returned result is treated as an image pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                val fileUri = data?.data
                // Glide shows the image at once, while the decoding below keeps a Bitmap for the
                // Base64 upload on save.
                Glide.with(requireContext()).load(fileUri).centerCrop().into(binding.inputThird)
                // ImageDecoder exists only from API 28, so older devices fall back to MediaStore.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val source = ImageDecoder.createSource(requireContext().contentResolver, fileUri!!)
                    selectedBitmap = ImageDecoder.decodeBitmap(source)
                } else {
                    selectedBitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, fileUri!!)
                }
            }
            // image picker error result
            64 -> {
                // The picker's message is used when present, otherwise a fixed text.
                Toast.makeText(requireContext(), data?.getStringExtra("extra.error") ?: "Unknown Error!", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Any other code, including Activity.RESULT_CANCELED, is reported as a cancelled
                // task.
                Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as ProfileListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are found by id instead of inflated bindings. requireChild throws with the
        // resource name when an id is missing from the layout.
        val view = inflater.inflate(R.layout.dialog_my_profile, container, false)
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val btnCancel = requireChild<MaterialButton>(R.id.btn_cancel)
        val btnSave = requireChild<MaterialButton>(R.id.btn_save)
        val cvEditProfile = requireChild<MaterialCardView>(R.id.cv_edit_profile)
        val etEmail = requireChild<AppCompatEditText>(R.id.et_email)
        val etFirstName = requireChild<AppCompatEditText>(R.id.et_first_name)
        val ivDialogProfile = requireChild<CircleImageView>(R.id.iv_dialog_profile)
        // These labels are looked up only to confirm that they exist. Their references are not
        // kept.
        requireChild<AppCompatTextView>(R.id.lbl_dialog_profile)
        requireChild<AppCompatTextView>(R.id.lbl_dob)
        requireChild<AppCompatTextView>(R.id.lbl_email)
        requireChild<AppCompatTextView>(R.id.lbl_first_name)
        requireChild<AppCompatTextView>(R.id.lbl_gender2)
        requireChild<AppCompatTextView>(R.id.lbl_location)
        requireChild<AppCompatTextView>(R.id.lbl_location2)
        requireChild<AppCompatTextView>(R.id.lbl_month)
        val spinnerGender = requireChild<AppCompatSpinner>(R.id.sp_gender2)
        val spinnerItemMarriged = requireChild<AppCompatSpinner>(R.id.sp_location)
        val spinnerResidence = requireChild<AppCompatSpinner>(R.id.sp_location2)
        val spinnerTownship = requireChild<AppCompatSpinner>(R.id.sp_year)
        val tvDob = requireChild<AppCompatTextView>(R.id.tv_dob)
       // The generic binding names map as follows: titleText is the date of birth, stateTag the
       // gender spinner, inputFourth marital status, inputFifth state, imageView township,
       // inputThird the profile image and optionView the card that opens the picker.
       _binding = DialogFormBinding( btnCancel = btnCancel,
        btnSave = btnSave,
         optionView = cvEditProfile, inputPrimary = etEmail,
        inputSecondary = etFirstName, inputThird = ivDialogProfile,
         titleText = tvDob, stateTag = spinnerGender,
       inputFourth = spinnerItemMarriged, inputFifth = spinnerResidence,
       imageView = spinnerTownship, root = view as CardView )
        this.mView = binding.root
        // Only the cancel button or onProfileLoaded close the dialog.
        isCancelable = false
        showProgressDialog = AlertDialogBuilder(binding.root.context).create()
        // Today's date is formatted with the weekday and parsed back with dd/MM/yyyy. The parse
        // reads only the leading day, month and year. It is then shown as day, full month name and
        // year. onViewCreated later replaces it with mData.dob.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy EEE", Locale.US)
        val dateFormat1 = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val dateFormat2 = SimpleDateFormat("dd MMMM yyyy", Locale.US)
        val parse = dateFormat1.parse(dateFormat.format(calendar.time))
        binding.titleText.text = dateFormat2.format(parse!!)

        // Each adapter is built from the preloaded lookup lists. The township list here is only
        // the initial content until onTownshipsLoaded swaps the adapter.
        mGenderAdapter = FilterSpinnerAdapter(mView.context, mPreload.data!!.genderTypeList, 3)
        mMaritalAdapter = FilterSpinnerAdapter3(mView.context, mPreload.data!!.maritalStatusList, 1)
        mStateAdapter = FilterSpinnerAdapter3(mView.context, mPreload.data!!.stateList, 2)

        mTownshipAdapter = SpinnerAdapter(mView.context, mPreload.data!!.townshipList, 0)
        binding.stateTag.adapter = mGenderAdapter
        binding.inputFourth.adapter = mMaritalAdapter
        binding.inputFifth.adapter = mStateAdapter

        binding.imageView.adapter = mTownshipAdapter

        binding.stateTag.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // a new state reloads the townships of that state
        // This also fires for the selection set in onViewCreated, so opening the dialog loads
        // the stored state's townships.
        binding.inputFifth.onItemSelectedListener = StateSelectionListener(this)
        binding.imageView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Scoped to this fragment. Assigning view routes the presenter's MyCvView callbacks into
        // this class.
        this.viewModel = ViewModelProvider(this).get(MyCvPresenter::class.java)
        viewModel.view = this
        binding.titleText.setOnClickListener {
            // The picker reports back through onDateSet on this fragment.
            val datePickerDialog = DatePickerDialog(
                mView.context,
                this, // OnDateSetListener
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.show()
        }
       binding.optionView.setOnClickListener {
                // Starts the picker for a square crop of at most 1024 by 1024. Its result returns
                // through onActivityResult.
                ImagePicker.with(this).cropSquare()         // Crop Image and set ratio to 1:1
                    .maxResultSize(1024, 1024) // Final image resolution
                    .start()
        }

        binding.btnSave.setOnClickListener {
            // Checks run in order: empty first name, then empty email, then email pattern. Only
            // the first failure is shown, and nothing is sent.
            when (binding.inputSecondary.text.toString().isEmpty()) {
                true -> showError("First Name can't be empty", "")
                false -> {
                    when (binding.inputPrimary.text.toString().isNotEmpty()) {
                        true -> {
                            when (Patterns.EMAIL_ADDRESS.matcher(binding.inputPrimary.text.toString()).matches()) {
                                true -> {
                                    // Stays visible until a presenter callback dismisses it.
                                    showProgressDialog.show()
                                    // Spinner choices map back to codes and ids through the
                                    // selected items. An item with no match yields null, and
                                    // JSONObject.put with null drops the key.
                                    val personalDetails = JSONObject()
                                        .put("name", binding.inputSecondary.text.toString())
                                        .put("email", binding.inputPrimary.text.toString())
                                        .put("maritalStatus", mPreload.data!!.maritalStatusList.find {
                                            // Matches by equality with the spinner's selected
                                            // object, so the selected item must be an element of
                                            // the same list.
                                            it == binding.inputFourth.selectedItem
                                        }?.code?.toString())
                                        .put("stateId", mPreload.data!!.stateList.find {
                                            it == binding.inputFifth.selectedItem
                                        }?.id)
                                        .put("townshipId", (binding.imageView.selectedItem as TownshipVO?)?.id)
                                        .put("gender", mPreload.data!!.genderTypeList.find {
                                            it == binding.stateTag.selectedItem
                                        }?.code?.toString())
                                        .put("dob", binding.titleText.text.toString())
                                    selectedBitmap?.let { bitmap ->
                                        val baos = ByteArrayOutputStream()
                                        // JPEG at quality 100. Base64.DEFAULT wraps the encoded
                                        // text with line breaks.
                                        bitmap.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            100,
                                            baos
                                        )
                                        val imageBase64: String = Base64.encodeToString(
                                            baos.toByteArray(),
                                            Base64.DEFAULT
                                        )
                                        personalDetails.put("image", imageBase64)
                                    }
                                    // The request goes out as a single JSON string. The dialog
                                    // stays open until a callback answers.
                                    viewModel.submitPersonalDetails(personalDetailsRequest = personalDetails.toString())
                                }
                                false -> {
                                    showError("Invalid Email!", "")
                                }
                            }
                        }
                        false -> {
                            showError("Email can't be empty", "")
                        }
                    }
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        return mView
    }

    /**
     * Same handling as showError, for errors reported by the presenter.
     */
    override fun showErrorDialog(error: String, title: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        try { showProgressDialog.dismiss() } catch (e: Exception) {/* ignored */}
        AlertDialogBuilder(requireContext())
            .show(getString(R.string.errorTitle), error)
    }

    override fun onTownshipsLoaded(response: TownshipByStateIdResponse) {
        try {
            showProgressDialog.dismiss()
        } catch (e: Exception) {
        }
        // The township adapter is replaced instead of updated, so the spinner shows exactly the
        // list for the chosen state.
        mTownshipAdapter = SpinnerAdapter(requireContext(), response.data!!.townshipList!!, 0)
        binding.imageView.adapter = mTownshipAdapter
        var pos = 0
        // Selects the entry whose id equals the stored township id, with the last match winning.
        // If none matches, the first entry stays selected.
        response.data!!.townshipList!!.forEachIndexed { index, item ->
            if (item.id == mData.townshipDTO.id) {
                pos = index
            }
        }
        binding.imageView.setSelection(pos)

    }

    override fun onStart() {
        super.onStart()
        // The transparent background leaves only the CardView root visible. The layout spans the
        // full width and wraps its height.
        dialog?.let {
            val window: Window = it.window!!
            window.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            )
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The month comes in as the picker gives it and is passed unchanged to DateFormatter.
     */
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        binding.titleText.text = dateFormatter.format(year, month, dayOfMonth)
    }

    /**
     * Runs after onCreateView, so the adapters are already set when the selections below are made.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same drawable serves as placeholder and error image when mData.image cannot be
        // loaded.
        Glide.with(requireContext()).load(
            mData.image
        ).placeholder(R.drawable.ic_user_1__1)
            .error(R.drawable.ic_user_1__1).centerCrop().into(binding.inputThird)

        binding.inputSecondary.setText(mData.name)
        binding.inputPrimary.setText(mData.email)
        binding.titleText.text = mData.dob
        var position = 0
        // Gender matches only a non-null code. The last match wins, and no match keeps index 0.
        mPreload.data!!.genderTypeList.forEachIndexed { index, mLookUpCodeWithNameDTO ->
            if (mLookUpCodeWithNameDTO.code != null && mLookUpCodeWithNameDTO.code == mData.gender) {
                position = index
            }
        }
        binding.stateTag.setSelection(position)
        var position2 = 0
        // Unlike gender, there is no null check, so a null code matches a null mData.marital.
        mPreload.data!!.maritalStatusList.forEachIndexed { index, mLookUpCodeWithNameDTO ->
            if (mLookUpCodeWithNameDTO.code == mData.marital) {
                position2 = index
            }
        }
        binding.inputFourth.setSelection(position2)
        var position3 = 0
        mPreload.data!!.stateList.forEachIndexed { index, mLookUpWithNameDTO ->
            if (mLookUpWithNameDTO.id == mData.stateDTO.id) {
                position3 = index
            }
        }
        // Setting the state here also triggers the state listener, which loads that state's
        // townships.
        binding.inputFifth.setSelection(position3)
    }

    /**
     * Overwrites the shown birth date with the picked one, and save reads it from the label.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        binding.titleText.text = dateFormatter.format(year, month, dayOfMonth)
    }

    /**
     * In this dialog the presenter's reply is handled only by onProfileLoaded, onTownshipsLoaded
     * and the two error callbacks. The other MyCvView callbacks do nothing.
     */
    override fun onLanguageAdded(response: AddNewLanguageResponse) {}

    override fun onPersonalDetailsUpdated(response: PersonalDetailsResponse) {}

    override fun onMyCVLoaded(response: MyCVResponse) {}

    override fun onCVFormUploaded(response: CVFormUploadResponse) {}

    override fun onJobHistoryDeleted(response: DeleteJobHistoryResponse) {}

    override fun onPreloadLoaded(response: PreloadMyCVResponse) {}

    override fun onJobHistorySaved(response: AddEditJobHistoryResponse) {}

    /**
     * Treated as the end of a save: it hides progress, toasts the server message and closes the
     * dialog.
     */
    override fun onProfileLoaded(response: MyCVProfileResponse) {
        try { showProgressDialog.dismiss() } catch (e: Exception) {/* ignored */}
        Toast.makeText(requireContext(), response.responseMessage.toString(), Toast.LENGTH_SHORT).show()
        dismiss()
    }
}
