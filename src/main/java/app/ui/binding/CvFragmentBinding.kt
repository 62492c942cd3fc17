/*
 * Binds the add-education dialog. inflate expands dialog_add_education against the given parent
 * and attaches it only on request. It casts the root to CardView and resolves the present check
 * box, three inputs, three spinners and the graduation-date views by id. sectionSecondField is not
 * looked up; it is copied from tvDate at construction.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.solsavan.ojfm.R

/**
 * dialog_add_education: an education of the CV. The four section views are the graduation date
 * (its title and label, the date [tvDate] and a line), hidden while [presentCheck] is checked.
 */
class CvFragmentBinding(
    @JvmField val root: CardView,
    @JvmField val presentCheck: AppCompatCheckBox,
    @JvmField val eduSchoolInput: AppCompatEditText,
    @JvmField val majorInput: AppCompatEditText,
    @JvmField val remarksInput: AppCompatEditText,
    @JvmField val sectionFirstField: AppCompatTextView,
    @JvmField val sectionTitle: AppCompatTextView,
    @JvmField val eduLevelSpinner: AppCompatSpinner,
    @JvmField val fromMonthSpinner: AppCompatSpinner,
    @JvmField val fromYearSpinner: AppCompatSpinner,
    @JvmField val tvDate: AppCompatTextView,
    @JvmField val sectionThirdField: View,
) {
    /** The graduation date (the same view as [tvDate]). */
    @JvmField val sectionSecondField: View = tvDate

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CvFragmentBinding {
            // The parent supplies LayoutParams for the card, while attaching waits for the check
            // below.
            val root = inflater.inflate(R.layout.dialog_add_education, parent, false)
            // attachToParent true with a null parent throws NullPointerException from !!.
            if (attachToParent) parent!!.addView(root)
            // Order maps ids to generic names: lbl_graduation_date becomes sectionFirstField,
            // lbl_graduation_section becomes sectionTitle, and vw_graduation_date becomes
            // sectionThirdField. The two labels and the three spinners accept a swap without a
            // compile error.
            return CvFragmentBinding(
                root as CardView,
                requireView(root, R.id.cb_present),
                requireView(root, R.id.et_edu_school),
                requireView(root, R.id.et_major),
                requireView(root, R.id.et_remarks),
                requireView(root, R.id.lbl_graduation_date),
                requireView(root, R.id.lbl_graduation_section),
                requireView(root, R.id.sp_edu_level),
                requireView(root, R.id.sp_from_month),
                requireView(root, R.id.sp_from_year),
                requireView(root, R.id.tv_date),
                requireView(root, R.id.vw_graduation_date),
            )
        }
    }
}
