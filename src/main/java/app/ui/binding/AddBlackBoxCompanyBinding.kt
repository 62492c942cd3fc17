/*
 * Collects the black-box company report form. inflate expands activity_add_black_box_company
 * without a parent, casts its root to LinearLayout, and looks up two check boxes and five text
 * inputs by id. This screen binds no toolbar.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.solsavan.ojfm.R

/**
 * activity_add_black_box_company: a company to report in the black box. [checkBox] is the
 * request's option, [cbTerms] the accepted terms.
 */
class AddBlackBoxCompanyBinding(
    @JvmField val root: LinearLayout,
    @JvmField val cbTerms: AppCompatCheckBox,
    @JvmField val checkBox: AppCompatCheckBox,
    @JvmField val etCompanyName: AppCompatEditText,
    @JvmField val etDescription: AppCompatEditText,
    @JvmField val etProcess: AppCompatEditText,
    @JvmField val etRegistrationNumber: AppCompatEditText,
    @JvmField val etRemark: AppCompatEditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AddBlackBoxCompanyBinding {
            val root = inflater.inflate(R.layout.activity_add_black_box_company, null, false)
            // The seven looked-up views share only two types, so argument order alone maps ids to
            // fields. cb_terms lands in cbTerms and check_box in checkBox. Swapping et_process
            // with et_remark would still compile.
            return AddBlackBoxCompanyBinding(
                root as LinearLayout,
                requireView(root, R.id.cb_terms),
                requireView(root, R.id.check_box),
                requireView(root, R.id.et_company_name),
                requireView(root, R.id.et_description),
                requireView(root, R.id.et_process),
                requireView(root, R.id.et_registration_number),
                requireView(root, R.id.et_remark),
            )
        }
    }
}
