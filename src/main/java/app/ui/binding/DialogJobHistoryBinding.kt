/*
 * Binds the job-history dialog and adds readable aliases. inflate expands dialog_job_history
 * against the given parent and attaches it only on request. It casts the root to CardView and
 * resolves the two buttons, two check boxes, three inputs, two spinners and the start and end date
 * texts by id, in constructor order.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/**
 * dialog_job_history: a job of the CV's job history. [spYear] and [spGender2] are the period's
 * year and month.
 */
class DialogJobHistoryBinding(
    @JvmField val root: CardView,
    @JvmField val btnCancel: MaterialButton,
    @JvmField val btnSave: MaterialButton,
    @JvmField val cbCurrentlyWorking: AppCompatCheckBox,
    @JvmField val cbFresh: AppCompatCheckBox,
    @JvmField val etCompanyName: AppCompatEditText,
    @JvmField val etDescription: AppCompatEditText,
    @JvmField val etPositionName: AppCompatEditText,
    @JvmField val spGender2: AppCompatSpinner,
    @JvmField val spYear: AppCompatSpinner,
    @JvmField val tvEndDate: AppCompatTextView,
    @JvmField val tvStartDate: AppCompatTextView,
) {
    /**
     * Getters that return the stored views under plain names: yearSpinner is sp_year and
     * periodView is sp_gender2. Each call returns the same object as the field.
     */
    val yearSpinner: AppCompatSpinner get() = spYear
    val periodView: AppCompatSpinner get() = spGender2
    val companyInput: AppCompatEditText get() = etCompanyName
    val positionInput: AppCompatEditText get() = etPositionName
    val descriptionInput: AppCompatEditText get() = etDescription

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogJobHistoryBinding {
            // The parent only provides LayoutParams here. With attachToParent false, the dialog
            // view stays detached and the caller adds it.
            val root = inflater.inflate(R.layout.dialog_job_history, parent, false)
            // true with a null parent throws NullPointerException from !!.
            if (attachToParent) parent!!.addView(root)
            // The constructor lists fields in alphabetical order of id, and these positional
            // arguments must follow it. sp_gender2 comes before sp_year, and tv_end_date before
            // tv_start_date; swapping either same-typed pair compiles but crosses the spinners or
            // dates.
            return DialogJobHistoryBinding(
                root as CardView,
                requireView(root, R.id.btn_cancel),
                requireView(root, R.id.btn_save),
                requireView(root, R.id.cb_currently_working),
                requireView(root, R.id.cb_fresh),
                requireView(root, R.id.et_company_name),
                requireView(root, R.id.et_description),
                requireView(root, R.id.et_position_name),
                requireView(root, R.id.sp_gender2),
                requireView(root, R.id.sp_year),
                requireView(root, R.id.tv_end_date),
                requireView(root, R.id.tv_start_date),
            )
        }
    }
}
