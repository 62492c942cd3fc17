/*
 * Shows a form dialog for entering one work experience: title, company, description, from and to
 * dates and a current-job flag. onCreateView inflates the layout, wraps the looked-up views in
 * AboutFormBinding, fills both date fields with today and wires the buttons. Tapping a date field
 * sets dateTarget and opens a picker, and whichever callback the picker uses, onDateSet or invoke,
 * writes the chosen date into the field that dateTarget selects. Save runs saveExperience, which
 * checks the text fields, works out the year and month span, hands an ExperienceRequestVO to the
 * shared companion delegate and closes the dialog.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import android.app.DatePickerDialog
import app.delegates.WorkExpDelegate
import app.ui.binding.AboutFormBinding
import app.utils.DateFormatter
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.ExperienceRequestVO
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

class AddExperienceDialog(
    delegate: WorkExpDelegate
) : DialogFragment(), DatePickerDialog.OnDateSetListener, (Int, Int, Int) -> Unit {

    /**
     * Holds the time at which the dialog is created and is read only to fill in both date fields.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Set in onCreateView and read with !! by saveExperience and both date callbacks, so those
     * must run only after the view exists.
     */
    private var binding: AboutFormBinding? = null
    /**
     * Root view, returned from onCreateView and used for the picker's context.
     */
    private lateinit var mView: View

    /**
     * 1 while the current-job box is checked, otherwise 0, and copied into the request unchanged.
     */
    @JvmField
    var currentJob = 0
    /**
     * The span is stored on the dialog, so on the pre-API 26 path a save with a to date before the
     * from date reports the previous counts, which start at 0.
     */
    private var years = 0
    private var months = 0
    private val dateFormatter by lazy { DateFormatter() }
    // 1 picks the from date, any other value the to date
    var dateTarget = 1

    companion object {

        /**
         * Receives each saved experience. It is shared by every instance and must be assigned
         * before Save is tapped, or reading it throws.
         */
        lateinit var delegate: WorkExpDelegate

        @JvmStatic
        fun saveExperience(dialog: AddExperienceDialog) {

            dialog.binding!!.apply {

                // Saves only when title, company and description are all non-empty. Otherwise each
                // empty field gets an error and the delegate is not called.
                if (jobTitle.text.toString().length > 0 && companyName.text.toString().length > 0 && jobDescription.text.toString().length > 0
                ) {

                    val experienceRequestVO = ExperienceRequestVO()
                    experienceRequestVO.workExperienceName = jobTitle.text.toString()
                    experienceRequestVO.companyName = companyName.text.toString()
                    experienceRequestVO.fromDate = fromDate.text.toString()
                    experienceRequestVO.toDate = toDate.text.toString()
                    experienceRequestVO.currentJob = dialog.currentJob
                    experienceRequestVO.description = jobDescription.text.toString()

                    // java.time needs API 26. Period.between counts whole years, then the
                    // remaining months; a to date before the from date gives negative values. The
                    // fields hold "dd MMM yyyy" in English, as the picker writes them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val shown = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)
                        val datePeriod =
                            Period.between(
                                LocalDate.parse(fromDate.text.toString(), shown),
                                LocalDate.parse(toDate.text.toString(), shown)
                            )
                        dialog.years = datePeriod.years
                        dialog.months = datePeriod.months
                    } else {
                        // Below API 26, the counts are differences of the year and month fields.
                        // For example, Mar 2019 to May 2021 gives 2 years and 2 months, and Nov
                        // 2019 to Feb 2021 borrows a year: 1 year and 3 months. A to date before
                        // the from date leaves the counts unchanged, and a parse failure is only
                        // logged.
                        try {
                            val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
                            val date1 = simpleDateFormat.parse(dialog.binding!!.fromDate.text.toString())
                            val date2 = simpleDateFormat.parse(dialog.binding!!.toDate.text.toString())
                            if (date2.year >= date1.year) {
                                dialog.years = date2.year - date1.year
                                if (date2.month >= date1.month) {
                                    dialog.months = date2.month - date1.month
                                } else if (dialog.years > 0) {
                                    dialog.years -= 1
                                    dialog.months = date2.month + 12 - date1.month
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("ERROR_DATE", e.message.toString())
                        }
                    }
                    // Both counts go into the request as decimal strings, so 2 years and 3 months
                    // become "2" and "3".
                    Log.e("DATE_FORMAT", "${dialog.months}----${dialog.years}")
                    experienceRequestVO.month = dialog.months.toString()
                    experienceRequestVO.year = dialog.years.toString()

                    // The delegate is called before dismiss, so it runs while the dialog is still
                    // showing.
                    delegate.onExperienceAdded(experienceRequestVO)
                    dialog.dismiss()
                } else {
                    // Each empty field is checked separately, so several can show the error
                    // together, and filled fields get no error here.
                    if (jobTitle.text.toString().length == 0) jobTitle.error = dialog.getString(R.string.require)
                    if (jobDescription.text.toString().length == 0) jobDescription.error = dialog.getString(R.string.require)
                    if (companyName.text.toString().length == 0) companyName.error = dialog.getString(R.string.require)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_add_experience, container, false)

        // Looks up a required child view; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnCancel = findRequired<MaterialButton>(R.id.btn_cancel)
        val btnSave = findRequired<MaterialButton>(R.id.btn_save)
        val cbCurrentJob = findRequired<AppCompatCheckBox>(R.id.cb_current_job)
        val etCompanyName = findRequired<AppCompatEditText>(R.id.et_company_name)
        val etJobDescription = findRequired<AppCompatEditText>(R.id.et_job_description)
        val etJobTitle = findRequired<AppCompatEditText>(R.id.et_job_title)
        // These views are only checked for presence, so a layout missing one fails here with its
        // resource name.
        findRequired<Guideline>(R.id.guideline6)
        findRequired<AppCompatTextView>(R.id.lbl_company_name)
        findRequired<AppCompatTextView>(R.id.lbl_company_name_last)
        findRequired<AppCompatTextView>(R.id.lbl_experience)
        findRequired<AppCompatTextView>(R.id.lbl_from)
        findRequired<AppCompatTextView>(R.id.lbl_from_last)
        findRequired<AppCompatTextView>(R.id.lbl_job_description)
        findRequired<AppCompatTextView>(R.id.lbl_job_title)
        findRequired<AppCompatTextView>(R.id.lbl_job_title_last)
        val lblTo = findRequired<AppCompatTextView>(R.id.lbl_to)
        val lblToLast = findRequired<AppCompatTextView>(R.id.lbl_to_last)
        val spMonth = findRequired<AppCompatTextView>(R.id.sp_month)
        val spYear = findRequired<AppCompatTextView>(R.id.sp_year)
        val tvCurrentJob = findRequired<AppCompatTextView>(R.id.tv_current_job)

        // The inflated root must be a CardView, or this cast throws.
        binding = AboutFormBinding(
            view as CardView, btnCancel, btnSave, cbCurrentJob, etCompanyName, etJobDescription,
            etJobTitle, lblTo, lblToLast, spMonth, spYear, tvCurrentJob
        )
        binding!!.apply {
            mView = root
            // Back presses and outside taps do not close the dialog, so only Cancel or a
            // successful save dismisses it.
            isCancelable = false
            val inputSdf = SimpleDateFormat("dd/MM/yyyy EEE", Locale.US)
            val outputSdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val outputSdf2 = SimpleDateFormat("dd MMM yyyy", Locale.US)

            // Formatting with a weekday and parsing back with the shorter pattern drops the time
            // of day, because parse stops after the date and ignores the trailing text, which
            // leaves midnight of today.
            val date = outputSdf.parse(inputSdf.format(calendar.time))!!
            // Both fields start on the same day, so an untouched form saves 0 years and 0 months.
            fromDate.text = outputSdf2.format(date)
            toDate.text = outputSdf2.format(date)

            //action
            btnCancel.setOnClickListener { dismiss() }
            btnSave.setOnClickListener {
                saveExperience(
                    dialog = this@AddExperienceDialog
                )
            }
            // dateTarget must be set before the picker opens, because the callback reads it only
            // when a date is chosen.
            fromDate.setOnClickListener { dateTarget = 1; showDatePicker(fromDate.text.toString()) }
            toDate.setOnClickListener { dateTarget = 2; showDatePicker(toDate.text.toString()) }
            cbCurrentJob.setOnCheckedChangeListener { _, isChecked -> currentJob = if (isChecked) 1 else 0 }
        }
        return mView
    }

    /**
     * The picker opens on the date already shown in the tapped field, parsed back by dateFormatter.
     */
    fun showDatePicker(shownDate: String) {
        // Passes this dialog as the callback. The dialog is both a platform date-set listener and
        // a (year, month, day) function.
        DatePickerDialogHelper(mView.context, this).showWithDate(
            dateFormatter.parse(shownDate)
        )

    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Runs each time the dialog starts. It clears the window background so only the card's
            // own shape shows, then stretches the window to full width with height fitted to the
            // content.
            val window = dialog.window!!
            window.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)),
            )
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Uses the same routing as onDateSet, so either picker path updates the same field.
     */
    override fun invoke(year: Int, month: Int, day: Int) {
        if (dateTarget == 1) {
            binding!!.fromDate.text = dateFormatter.format(year, month, day)
        } else {
            binding!!.toDate.text = dateFormatter.format(year, month, day)
        }
    }

    /**
     * The platform picker gives monthOfYear zero-based, with 0 for January, and it is passed to
     * dateFormatter unchanged.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (dateTarget == 1) {
            binding!!.fromDate.text = dateFormatter.format(year, monthOfYear, dayOfMonth)
        } else {
            binding!!.toDate.text = dateFormatter.format(year, monthOfYear, dayOfMonth)
        }
    }
}
