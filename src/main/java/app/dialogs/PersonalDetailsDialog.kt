/*
 * Shows a non-cancellable form for highest education, availability and expected salary. It is
 * filled from the companion's mPreload (the choice lists) and mData (the current values), and both
 * must be assigned before the view is created. onAttach takes the callback from the host context.
 * onCreateView binds the views by hand, fills both spinners, preselects the entries that match
 * mData and sets the salary text. Save passes the selected qualification and availability items to
 * the callback and then dismisses; onStart sizes the window.
 */
package app.dialogs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.adapter.FilterSpinnerAdapter
import app.delegates.PersonalDetailsCallback
import app.ui.binding.FilterDialogBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.MyCVVO
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse

class PersonalDetailsDialog : DialogFragment() {

    var binding: FilterDialogBinding? = null
    lateinit var mView: View

    lateinit var mHighestEducationAdapter: FilterSpinnerAdapter
    lateinit var mAvailabilityAdapter: FilterSpinnerAdapter

    lateinit var callback: PersonalDetailsCallback

    companion object {

        /**
         * These are lateinit in the companion, so the values are shared by all instances, and
         * reading either before it is set throws UninitializedPropertyAccessException.
         */
        lateinit var mPreload: PreloadMyCVResponse
        lateinit var mData: MyCVVO
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement PersonalDetailsCallback; otherwise this cast throws
        // ClassCastException.
        callback = context as PersonalDetailsCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.dialog_personal_details, container, false)

        // Looks up every required view; missingId tells which one was not found
        var missingId = R.id.btn_cancel
        var allViewsFound = false
        // This is the same chained lookup as in NewSkillDialog: missingId is advanced before each
        // find, so the exception names the first absent view. For example, it names lbl_salary
        // when every view before it was found.
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_cancel)
        if (btnCancel != null) {
            missingId = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_save)
            if (btnSave != null) {
                missingId = R.id.et_salary
                val etSalary = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.et_salary)
                if (etSalary != null) {
                    missingId = R.id.lbl_dialog_availability
                    // The three lbl_dialog_* labels are only checked for presence and are not
                    // stored in the binding.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_dialog_availability) != null) {
                        missingId = R.id.lbl_dialog_highest_education
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_dialog_highest_education) != null) {
                            missingId = R.id.lbl_dialog_personal_detail
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_dialog_personal_detail) != null) {
                                missingId = R.id.lbl_salary
                                val lblSalary = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_salary)
                                if (lblSalary != null) {
                                    missingId = R.id.sp_availability
                                    val spAvailability = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.sp_availability)
                                    if (spAvailability != null) {
                                        missingId = R.id.sp_highest_education
                                        val spHighestEducation = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.sp_highest_education)
                                        if (spHighestEducation != null) {
                                            val root = view as CardView
                                            binding = FilterDialogBinding(
                                                root, btnCancel, btnSave, etSalary, lblSalary,
                                                spAvailability, spHighestEducation
                                            )
                                            mView = root
                                            allViewsFound = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!allViewsFound) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        isCancelable = false

        // The same preload lists back these adapters and the save handler, so a spinner position
        // indexes straight into its list.
        mHighestEducationAdapter = FilterSpinnerAdapter(mView.context, mPreload.data!!.qualificationList, 2)
        mAvailabilityAdapter = FilterSpinnerAdapter(mView.context, mPreload.data!!.availabilityTypeList, 1)

        val currentBinding = binding!!
        currentBinding.spHighestEducation.adapter = mHighestEducationAdapter
        currentBinding.spAvailability.adapter = mAvailabilityAdapter

        currentBinding.spHighestEducation.onItemSelectedListener = SilentSelectionListener()
        currentBinding.spAvailability.onItemSelectedListener = SilentSelectionListener()

        // Scans every entry without breaking, so the last code equal to mData.availability wins;
        // with no match the spinner stays at 0. For example, codes [A, B, C] with availability B
        // give index 1.
        var availabilityIndex = 0
        for ((index, availabilityItem) in mPreload.data!!.availabilityTypeList.withIndex()) {

            if (availabilityItem.code == mData.availability) {

                availabilityIndex = index
            }
        }
        currentBinding.spAvailability.setSelection(availabilityIndex)

        var highestEducationIndex = 0
        // A null mData.highestEducation leaves index 0; otherwise the last qualification whose id
        // matches is chosen.
        for ((index, educationItem) in mPreload.data!!.qualificationList.withIndex()) {

            if (mData.highestEducation != null) {

                if (educationItem.id == mData.highestEducation!!.id) {

                    highestEducationIndex = index
                }
            }
        }
        currentBinding.spHighestEducation.setSelection(highestEducationIndex)
        // The salary field only shows mData.expectedSalary; the save handler does not pass it to
        // the callback.
        currentBinding.etSalary.setText(mData.expectedSalary)

        val buttonBinding = binding!!

        buttonBinding.btnCancel.setOnClickListener {
            this@PersonalDetailsDialog.dismiss()
        }

        buttonBinding.btnSave.setOnClickListener {

            // selectedItemPosition indexes the preload lists directly, so the lists must not
            // change between building the adapters and this tap.
            callback.onPositiveButtonClicked(mPreload.data!!.qualificationList[buttonBinding.spHighestEducation.selectedItemPosition],
                mPreload.data!!.availabilityTypeList[buttonBinding.spAvailability.selectedItemPosition])
            // The callback runs before dismiss, and the salary text is cleared afterwards on the
            // same binding.
            this@PersonalDetailsDialog.dismiss()
            buttonBinding.etSalary.text?.clear()
        }

        return mView
    }

    override fun onStart() {
        super.onStart()

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Done in onStart because the dialog window exists by then. The window gets full width
        // with content height, and a transparent background so only the CardView root shows.
        dialog?.apply {
            window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            this.window!!.setLayout(width, height)
        }
    }
}
