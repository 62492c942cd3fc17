/*
 * Inflates the company information layout and looks up its toolbar, round logo, six text views and
 * website button by id. Each one is kept as a public field for the screen to fill.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import de.hdodenhof.circleimageview.CircleImageView

/** activity_company_information: a company's logo, name, about, address, e-mail, phone and website. */
class ActivityCompanyInformationBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val ivCompanyInfo: CircleImageView,
    @JvmField val tvCompanyInfoName: AppCompatTextView,
    @JvmField val tvCompanyInfoAbout: AppCompatTextView,
    @JvmField val tvCompanyInfoAddress: AppCompatTextView,
    @JvmField val tvCompanyInfoEmail: AppCompatTextView,
    @JvmField val tvCompanyInfoPhone: AppCompatTextView,
    @JvmField val tvCompanyInfoWebsite: AppCompatTextView,
    @JvmField val btnCompanyInfoWebsite: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCompanyInformationBinding {
            // Returned detached (null parent, no attach); the caller adds root to the window.
            val root = inflater.inflate(R.layout.activity_company_information, null, false)
            // The six text views share one type, so their order here must match the constructor
            // exactly. Moving tv_company_info_email above tv_company_info_address still compiles
            // but swaps the two fields. Root must be a LinearLayout or the cast throws.
            return ActivityCompanyInformationBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.iv_company_info),
                requireView(root, R.id.tv_company_info_name),
                requireView(root, R.id.tv_company_info_about),
                requireView(root, R.id.tv_company_info_address),
                requireView(root, R.id.tv_company_info_email),
                requireView(root, R.id.tv_company_info_phone),
                requireView(root, R.id.tv_company_info_website),
                requireView(root, R.id.btn_company_info_website),
            )
        }
    }
}
