/*
 * Shows a dialog form for adding or editing one job history entry and passes the result to the
 * hosting context as an AddEditJobHistoryRequest. The host must implement JobHistoryCallbacks.
 * Callers must set the companion's mPreload, and editingJob when editing, before the view is
 * created, because onCreateView reads them to fill the year and month spinners and prefill the
 * fields. The start and end date fields share one date picker, and dateTarget records which field
 * was tapped so the picker callback writes to the right one. Save collects the form into a request
 * and hands it to saveJobHistory.
 */
package app.dialogs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import app.adapter.FilterSpinnerAdapter
import app.adapter.FilterSpinnerAdapter2
import app.callbacks.JobHistoryCallbacks
import androidx.core.content.ContextCompat
import app.utils.DateFormatter
import com.google.gson.Gson
import android.app.DatePickerDialog
import com.solsavan.ojfm.R
import app.ui.binding.DialogJobHistoryBinding
import com.solsavan.ojfm.model.MyCVJobHistoryVO
import com.solsavan.ojfm.model.PeriodMonthVO
import com.solsavan.ojfm.model.PeriodYearVO
import com.solsavan.ojfm.networks.requests.AddEditJobHistoryRequest
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse
import java.util.Calendar

class JobHistoryDialog : DialogFragment(),
    DatePickerDialog.OnDateSetListener, (Int, Int, Int) -> Unit {

    /**
     * showDatePicker and both date callbacks treat any value other than 1 as the end date.
     */
    var dateTarget: Int = 1  //1-start, 2-end
    private lateinit var mDelegate: JobHistoryCallbacks
    private var calendar: Calendar = Calendar.getInstance()
    private var _binding: DialogJobHistoryBinding? = null
    val binding get() = _binding!!
    private lateinit var mView: View

    private var yearList : MutableList<PeriodYearVO>? = null
    private lateinit var mYearAdapter: FilterSpinnerAdapter2
    private var monthList : MutableList<PeriodMonthVO>? = null
    private lateinit var mMonthAdapter: FilterSpinnerAdapter

    companion object {
        /**
         * When this is non-null the dialog works in edit mode: the fields are prefilled from it
         * and its id becomes the request's jobId. When it is null, jobId is an empty string.
         */
        @JvmField
        var editingJob: MyCVJobHistoryVO? = null
        /**
         * This must be assigned before onCreateView runs, otherwise reading the lateinit throws.
         * Its data must also be non-null because of the !! there.
         */
        lateinit var mPreload: PreloadMyCVResponse
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement JobHistoryCallbacks.
        mDelegate = context as JobHistoryCallbacks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogJobHistoryBinding.inflate(inflater, container, false)
        mView = binding.root
        binding.apply {
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnSave.setOnClickListener {
                submit()
            }
            tvStartDate.setOnClickListener {
                dateTarget = 1
                showDatePicker()
            }
            tvEndDate.setOnClickListener {
                dateTarget = 2
                showDatePicker()
            }
            // Checking this disables the end date field, and unchecking it enables the field
            // again.
            cbCurrentlyWorking.setOnCheckedChangeListener { _, isChecked ->
                tvEndDate.isEnabled = !isChecked
            }
            // Fresh and currently working exclude each other in one direction only: checking fresh
            // clears currently working, which re-enables the end date.
            cbFresh.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    cbCurrentlyWorking.isChecked = false
                }
            }

            // Index 0 holds a placeholder with code -1, so the spinner shows the label until a
            // real year is picked. If the user leaves it there, submit sends "-1" as the year.
            yearList = mutableListOf()
            val defaultPeriodYear = PeriodYearVO(-1, getString(R.string.lbl_period_year))
            yearList?.add(defaultPeriodYear)
            yearList?.addAll(mPreload.data!!.preiodYearList)
            // The year adapter gets a copy typed as Any, while the month adapter below receives
            // monthList itself.
            mYearAdapter = FilterSpinnerAdapter2(requireContext(),  yearList!!.toMutableList<Any>(), 2)

            monthList = mutableListOf()
            val defaultPeriodMonth = PeriodMonthVO(-1, getString(R.string.lbl_period_month))
            monthList?.add(defaultPeriodMonth)
            monthList?.addAll(mPreload.data!!.preiodMonthList)
            mMonthAdapter = FilterSpinnerAdapter(requireContext(),  monthList!!, 4)

            spYear.adapter = mYearAdapter
            spGender2.adapter = mMonthAdapter

            // The checkbox listeners are registered above, so setting the checkboxes here triggers
            // them. A stored presentJob of 1 disables the end date, and a freshJob of 1 set
            // afterwards unchecks it again.
            editingJob?.let {
                Log.e("MYCVJOB", Gson().toJson(it))
                etPositionName.setText(it.name)
                etCompanyName.setText(it.companyName)
                tvStartDate.text = it.from1
                tvEndDate.text = it.to1
                cbCurrentlyWorking.isChecked = it.presentJob == 1
                cbFresh.isChecked = it.freshJob == 1
                etDescription.setText(editingJob!!.description)
                // If several entries match the stored year, the last match wins. With no match,
                // the placeholder at index 0 stays selected. For example, a match on the second
                // preloaded year gives position 2, since the placeholder takes index 0.
                var yearPosition = 0
                yearList?.forEachIndexed { index, periodYearVO ->
                    if (periodYearVO.code == editingJob!!.year) {
                        yearPosition = index
                    }
                }
                spYear.setSelection(yearPosition)

                var monthPosition = 0
                monthList?.forEachIndexed { index, periodMonthVO ->
                    if (periodMonthVO.code == editingJob!!.month) {
                        monthPosition = index
                    }
                }
                spGender2.setSelection(monthPosition)

            }
        }
        return mView
    }

    fun submit() {
        dismiss()
        val jobId = if (editingJob != null) editingJob!!.id.toString() else ""
        val orgName = binding.etCompanyName.text.toString()
        val designationName = binding.etPositionName.text.toString()
        // Checkbox states become 1 or 0. currentlyWorking is sent as a string, while freshOne
        // stays an Int.
        val currentlyWorking = if (binding.cbCurrentlyWorking.isChecked) 1 else 0
        val freshOne = if (binding.cbFresh.isChecked) 1 else 0
        val startDate = binding.tvStartDate.text.toString()
        val endDate = binding.tvEndDate.text.toString()
        val description = binding.etDescription.text.toString()
        // The casts hold because both spinner lists are built only from PeriodYearVO and
        // PeriodMonthVO items, including the placeholders.
        val periodYearVO = binding.spYear.selectedItem as PeriodYearVO
        val  year = periodYearVO.code.toString()

        val  periodMonthVO = binding.spGender2.selectedItem as PeriodMonthVO
        val  month = periodMonthVO.code.toString()

        val request = AddEditJobHistoryRequest(
            orgName,
            currentlyWorking.toString(),
            startDate,
            description,
            jobId,
            designationName,
            month,
            year,
            endDate,
            freshOne
        )
        mDelegate.saveJobHistory(request)
    }

    /**
     * Created on first use, which happens when a date picker opens or a date callback arrives.
     */
    private val dateFormatter: DateFormatter by lazy {

        DateFormatter(0)
    }


    fun showDatePicker() {
        // This fragment is passed as the date callback. The picker opens at the date parsed from
        // whichever field dateTarget selects.
        DatePickerDialogHelper(mView.context, this).apply {
            if (dateTarget == 1) {
                showWithDate(dateFormatter.parse(binding.tvStartDate.text.toString()))
            } else {
                showWithDate(dateFormatter.parse(binding.tvEndDate.text.toString()))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog exists: it makes the window background transparent and stretches
        // the dialog to full width, with the height fitted to its content.
        dialog?.let {
            it.window!!.setBackgroundDrawable(ColorDrawable(
                ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            it.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Behaves exactly like onDateSet, so a date arriving through either callback lands in the
     * field chosen by dateTarget.
     */
    override fun invoke(year: Int, month: Int, day: Int) {
        if (dateTarget == 1) {
            binding.tvStartDate.text = dateFormatter.format(year, month, day)
        } else {
            binding.tvEndDate.text = dateFormatter.format(year, month, day)
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        if (dateTarget == 1) {
            binding.tvStartDate.text = dateFormatter.format(year, month, day)
        } else {
            binding.tvEndDate.text = dateFormatter.format(year, month, day)
        }
    }

}
