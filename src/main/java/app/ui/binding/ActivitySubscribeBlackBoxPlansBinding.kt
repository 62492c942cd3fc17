package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/**
 * activity_subscribe_black_box_plans: the payment methods and plans of black-box access, the
 * voucher form in [flVoucher] and the subscribe button.
 */
class ActivitySubscribeBlackBoxPlansBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val rvPaymentMethod: RecyclerView,
    @JvmField val rvSubscriptionPlan: RecyclerView,
    @JvmField val flVoucher: FrameLayout,
    @JvmField val btnSubscribe: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySubscribeBlackBoxPlansBinding {
            val root = inflater.inflate(R.layout.activity_subscribe_black_box_plans, null, false)
            return ActivitySubscribeBlackBoxPlansBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.rv_payment_method),
                requireView(root, R.id.rv_subscription_plan),
                requireView(root, R.id.fl_voucher),
                requireView(root, R.id.btn_subscribe),
            )
        }
    }
}
