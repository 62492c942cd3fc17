package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.solsavan.ojfm.R

/**
 * activity_add_black_box_employee: the employee to report in the black box. The names are those
 * ClickHandler3 reads: [inputPrimary] the name, [inputSecondary] the NRC or registration number,
 * [inputThird] the e-mail, [inputFourth] the phone, [inputFifth] the process, [btnCancel] the
 * other-evidence box and [optionView] the accepted terms.
 */
class AddBlackBoxEmployeeBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnCancel: AppCompatCheckBox,
    @JvmField val optionView: AppCompatCheckBox,
    @JvmField val inputPrimary: AppCompatEditText,
    @JvmField val inputSecondary: AppCompatEditText,
    @JvmField val inputThird: AppCompatEditText,
    @JvmField val inputFourth: AppCompatEditText,
    @JvmField val inputFifth: AppCompatEditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AddBlackBoxEmployeeBinding {
            val root = inflater.inflate(R.layout.activity_add_black_box_employee, null, false)
            return AddBlackBoxEmployeeBinding(
                root as LinearLayout,
                requireView(root, R.id.cb_evidence),
                requireView(root, R.id.cb_terms),
                requireView(root, R.id.et_name),
                requireView(root, R.id.et_nrc_number),
                requireView(root, R.id.et_email),
                requireView(root, R.id.et_phone),
                requireView(root, R.id.et_process),
            )
        }
    }
}
