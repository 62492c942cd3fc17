package app.ui.binding

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton

/**
 * dialog_add_experience: a work experience (title, company, description, from and to dates, "current
 * job"). The dates are texts that open a date picker: [fromDate] is sp_month, [toDate] sp_year.
 */
class AboutFormBinding(
    @JvmField val root: CardView,
    btnCancel: MaterialButton,
    btnSave: MaterialButton,
    @JvmField val checkBox: AppCompatCheckBox,
    @JvmField val companyName: AppCompatEditText,
    @JvmField val jobDescription: AppCompatEditText,
    @JvmField val jobTitle: AppCompatEditText,
    lblTo: AppCompatTextView,
    lblToLast: AppCompatTextView,
    @JvmField val fromDate: AppCompatTextView,
    @JvmField val toDate: AppCompatTextView,
    tvCurrentJob: AppCompatTextView,
) {
    @JvmField val linkedCheckBox: AppCompatCheckBox = checkBox
    @JvmField val periodView: AppCompatTextView = fromDate
    @JvmField val valueText: AppCompatTextView = toDate
    @JvmField val dateField: AppCompatTextView = toDate
}
