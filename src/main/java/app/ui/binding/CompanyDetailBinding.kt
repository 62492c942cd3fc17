/*
 * Binds the company subscription screen. inflate expands activity_company_subscribe detached,
 * checks the root is a LinearLayout and binds the toolbar through ToolbarBinding. It then resolves
 * five text inputs, three lists and the subscribe button by id.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/**
 * activity_company_subscribe: the company subscription screen, i.e. the company's details with a
 * promo code under a toolbar, with the phone, plan and payment-method lists and the subscribe button.
 */
class CompanyDetailBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val about: AppCompatEditText,
    @JvmField val address: AppCompatEditText,
    @JvmField val companyName: AppCompatEditText,
    @JvmField val promoCode: AppCompatEditText,
    @JvmField val webLink: AppCompatEditText,
    @JvmField val rvCompanyPhone: RecyclerView,
    @JvmField val rvSubscriptionPlan: RecyclerView,
    @JvmField val rvCompanyPaymentMethod: RecyclerView,
    @JvmField val btnSubscribe: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CompanyDetailBinding {
            val root = inflater.inflate(R.layout.activity_company_subscribe, null, false)
            // Field names differ from ids, and only argument order pairs them: et_company_about
            // goes to about, et_company_location to address, and et_company_website to webLink.
            // The inputs share AppCompatEditText and the lists share RecyclerView, so a swap
            // within either group compiles but binds the wrong view.
            return CompanyDetailBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.et_company_about),
                requireView(root, R.id.et_company_location),
                requireView(root, R.id.et_company_name),
                requireView(root, R.id.et_promo_code),
                requireView(root, R.id.et_company_website),
                requireView(root, R.id.rv_company_phone),
                requireView(root, R.id.rv_subscription_plan),
                requireView(root, R.id.rv_company_payment_method),
                requireView(root, R.id.btn_subscribe),
            )
        }
    }
}
