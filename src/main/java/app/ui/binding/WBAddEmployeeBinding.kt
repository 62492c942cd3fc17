/*
 * Inflates activity_wb_add_employee into a root LinearLayout, a checkbox and four numbered edit
 * texts. Each et_field_N id goes to the property with the same number, in the order of the
 * arguments.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.solsavan.ojfm.R

/**
 * activity_wb_add_employee: an employee to recommend on the white board. The four fields are
 * name, NRC number, advantages and message (the last one optional).
 */
class WBAddEmployeeBinding(
    @JvmField val root: LinearLayout,
    @JvmField val checkBox: AppCompatCheckBox,
    @JvmField val etFieldOne: AppCompatEditText,
    @JvmField val etFieldTwo: AppCompatEditText,
    @JvmField val etFieldThree: AppCompatEditText,
    @JvmField val etFieldFour: AppCompatEditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WBAddEmployeeBinding {
            val root = inflater.inflate(R.layout.activity_wb_add_employee, null, false)
            // All four fields are AppCompatEditText, so only this argument order keeps
            // et_field_two in etFieldTwo, and so on.
            return WBAddEmployeeBinding(
                root as LinearLayout,
                requireView(root, R.id.cb_terms),
                requireView(root, R.id.et_field_one),
                requireView(root, R.id.et_field_two),
                requireView(root, R.id.et_field_three),
                requireView(root, R.id.et_field_four),
            )
        }
    }
}
