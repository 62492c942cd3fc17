package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/**
 * activity_company_subscribe: the company subscription screen, i.e. the company form ([form], the
 * fields of activity_company_detail) under a toolbar, with the phone, plan and payment-method lists
 * and the subscribe button.
 */
class ActivityCompanySubscribeBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val form: CompanyDetailBinding,
    @JvmField val rvCompanyPhone: RecyclerView,
    @JvmField val rvSubscriptionPlan: RecyclerView,
    @JvmField val rvCompanyPaymentMethod: RecyclerView,
    @JvmField val btnSubscribe: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCompanySubscribeBinding {
            val root = inflater.inflate(R.layout.activity_company_subscribe, null, false) as LinearLayout
            return ActivityCompanySubscribeBinding(
                root,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                CompanyDetailBinding(
                    root,
                    requireView(root, R.id.et_company_about),
                    requireView(root, R.id.et_company_location),
                    requireView(root, R.id.et_company_name),
                    requireView(root, R.id.et_promo_code),
                    requireView(root, R.id.et_company_website),
                ),
                requireView(root, R.id.rv_company_phone),
                requireView(root, R.id.rv_subscription_plan),
                requireView(root, R.id.rv_company_payment_method),
                requireView(root, R.id.btn_subscribe),
            )
        }
    }
}
