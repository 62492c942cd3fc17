package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.solsavan.ojfm.R

/** activity_subscribe_black_box: the voucher code for a black-box subscription. */
class SubscribeBlackBoxBinding(
    @JvmField val root: LinearLayout,
    @JvmField val etVoucherCode: AppCompatEditText,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SubscribeBlackBoxBinding {
            val root = inflater.inflate(R.layout.activity_subscribe_black_box, null, false)
            return SubscribeBlackBoxBinding(root as LinearLayout, requireView(root, R.id.et_voucher_code))
        }
    }
}
