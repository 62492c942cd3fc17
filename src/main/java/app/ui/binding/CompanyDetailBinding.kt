package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.solsavan.ojfm.R

/** activity_company_detail: the company's details for a subscription, with a promo code. */
class CompanyDetailBinding(
    @JvmField val root: LinearLayout,
    @JvmField val about: AppCompatEditText,
    @JvmField val address: AppCompatEditText,
    @JvmField val companyName: AppCompatEditText,
    @JvmField val promoCode: AppCompatEditText,
    @JvmField val webLink: AppCompatEditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CompanyDetailBinding {
            val root = inflater.inflate(R.layout.activity_company_detail, null, false)
            return CompanyDetailBinding(
                root as LinearLayout,
                requireView(root, R.id.et_company_about),
                requireView(root, R.id.et_company_location),
                requireView(root, R.id.et_company_name),
                requireView(root, R.id.et_promo_code),
                requireView(root, R.id.et_company_website),
            )
        }
    }
}
