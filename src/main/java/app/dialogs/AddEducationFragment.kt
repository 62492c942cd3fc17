/*
 * An education form dialog driven entirely by static companion state. preloadResponse supplies the
 * spinner choices, educationToEdit prefills the fields, and callback is the host that takes the
 * result. All of these must be set before the view is created: an unset lateinit throws, and
 * preloadResponse.data is asserted non-null. A picked graduation date comes back through invoke,
 * because the fragment itself is a (year, month, day) function. The binding lives only between
 * onCreateView and onDestroyView.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.adapter.FilterSpinnerAdapter
import app.adapter.FilterSpinnerAdapter2
import app.delegates.EducationCallback
import app.listeners.ClickActionListener
import app.listeners.ClickHandler
import app.listeners.RadioVisibilityListener
import app.listeners.ScreenClickListener
import app.ui.binding.CvFragmentBinding
import app.utils.DateFormatter
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.EducationVO
import com.solsavan.ojfm.model.PeriodMonthVO
import com.solsavan.ojfm.model.PeriodYearVO
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse

/**
 * Adds an education to the CV, or edits [educationToEdit]: school, major, level, period and
 * remarks. Save (ClickHandler 18) checks the form and hands the request to [callback].
 */
class AddEducationFragment : DialogFragment(), (Int, Int, Int) -> Unit {

    /**
     * Static, so values persist across shows; an educationToEdit that is not cleared prefills the
     * next form.
     */
    companion object {
        /** The CV choices (levels, period years and months); set before showing. */
        lateinit var preloadResponse: PreloadMyCVResponse
        var educationToEdit: EducationVO? = null
        lateinit var callback: EducationCallback
    }

    /**
     * Null outside the view's lifetime; invoke asserts it is non-null.
     */
    @JvmField
    var binding: CvFragmentBinding? = null
    lateinit var mView: View
    /**
     * One formatter per dialog, used only for the picked date.
     */
    val dateFormatter = DateFormatter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CvFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        mView = binding.root
        isCancelable = false
        // Throws if the preload has no data, because the spinners cannot be filled without it.
        val preload = preloadResponse.data!!
        // Position 0 of the period spinners is "not chosen" (code -1).
        val years: MutableList<Any> = mutableListOf(PeriodYearVO(-1, getString(R.string.lbl_period_year)))
        // The placeholder holds index 0, so spinner position i+1 is item i of the preload list.
        years.addAll(preload.preiodYearList)
        val months = mutableListOf(PeriodMonthVO(-1, getString(R.string.lbl_period_month)))
        months.addAll(preload.preiodMonthList)
        binding.eduLevelSpinner.adapter = FilterSpinnerAdapter(requireContext(), preload.qualificationList, 2)
        binding.fromYearSpinner.adapter = FilterSpinnerAdapter2(requireContext(), years, 2)
        binding.fromMonthSpinner.adapter = FilterSpinnerAdapter(requireContext(), months, 4)

        educationToEdit?.let { education ->
            binding.eduSchoolInput.setText(education.schoolName)
            binding.majorInput.setText(education.degreeName)
            binding.remarksInput.setText(education.yearOfGraduation)
            // Only the value 1 checks "present"; any other value leaves it unchecked.
            binding.presentCheck.isChecked = education.currentStudying == 1
            // Each lookup returns the saved value's index, or -1 on a miss, and coerceAtLeast(0)
            // turns a miss into position 0. The level list has no placeholder, so a miss there
            // selects the first real level.
            binding.eduLevelSpinner.setSelection(preload.qualificationList.indexOfFirst { it.id == education.qualificationId }.coerceAtLeast(0))
            // Codes are compared as strings, so a saved year "2019" matches code 2019. A year not
            // in the list selects the placeholder.
            binding.fromYearSpinner.setSelection(years.indexOfFirst { (it as PeriodYearVO).code.toString() == education.year }.coerceAtLeast(0))
            binding.fromMonthSpinner.setSelection(months.indexOfFirst { it.code.toString() == education.month }.coerceAtLeast(0))
        }

        binding.presentCheck.setOnCheckedChangeListener(RadioVisibilityListener(1, this))
        binding.tvDate.setOnClickListener(ClickActionListener(7, this, binding))
        mView.findViewById<View>(R.id.btn_save).setOnClickListener(ClickHandler(this, 18))
        mView.findViewById<View>(R.id.btn_cancel).setOnClickListener(ScreenClickListener(24, this))
        return mView
    }

    /** The date picked in the graduation-date picker (month 0-based). */
    override fun invoke(year: Int, month: Int, day: Int) {
        // binding!! throws if a date arrives after the view is destroyed.
        binding!!.tvDate.text = dateFormatter.format(year, month, day)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            // Transparent background lets the layout's shape show; full width, content height.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so the views are not held after the view is destroyed.
        binding = null
        super.onDestroyView()
    }
}
