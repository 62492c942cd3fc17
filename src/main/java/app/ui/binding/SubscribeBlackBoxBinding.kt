/*
 * Inflates activity_subscribe_black_box and fills every field through the constructor, with the
 * included toolbar wrapped in its own ToolbarBinding. The first required id that the layout lacks
 * throws from requireView, and no binding is returned.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/**
 * activity_subscribe_black_box: the payment methods and plans of black-box access, the voucher code
 * and the subscribe button.
 */
class SubscribeBlackBoxBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val rvPaymentMethod: RecyclerView,
    @JvmField val rvSubscriptionPlan: RecyclerView,
    @JvmField val etVoucherCode: AppCompatEditText,
    @JvmField val btnSubscribe: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SubscribeBlackBoxBinding {
            val root = inflater.inflate(R.layout.activity_subscribe_black_box, null, false)
            return SubscribeBlackBoxBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.rv_payment_method),
                requireView(root, R.id.rv_subscription_plan),
                requireView(root, R.id.et_voucher_code),
                requireView(root, R.id.btn_subscribe),
            )
        }
    }
}
