/*
 * Inflates activity_wb_add_company and fills all five input views through the constructor. Their
 * order in the argument list is all that ties each id to its property, since the names differ
 * (cb_terms becomes terms, et_company_name becomes companyName).
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.solsavan.ojfm.R

/** activity_wb_add_company: a company to recommend on the white board. */
class WBAddCompanyBinding(
    @JvmField val root: LinearLayout,
    @JvmField val terms: AppCompatCheckBox,
    @JvmField val companyName: AppCompatEditText,
    @JvmField val email: AppCompatEditText,
    @JvmField val location: AppCompatEditText,
    @JvmField val phone: AppCompatEditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WBAddCompanyBinding {
            val root = inflater.inflate(R.layout.activity_wb_add_company, null, false)
            // The four edit texts share one type, so swapping two arguments here would still
            // compile but bind the wrong fields.
            return WBAddCompanyBinding(
                root as LinearLayout,
                requireView(root, R.id.cb_terms),
                requireView(root, R.id.et_company_name),
                requireView(root, R.id.et_email),
                requireView(root, R.id.et_location),
                requireView(root, R.id.et_phone),
            )
        }
    }
}
