/*
 * Gives the QR code payment screen typed access to its widgets. inflate expands
 * activity_qr_code_payment detached and casts the root to LinearLayout. It wraps the toolbar in a
 * ToolbarBinding and looks up the product, code image, amount, status text and check button by id.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/** activity_qr_code_payment: a KPay QR code with its product and amount, the payment status and the check button. */
class ActivityQrCodePaymentBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val tvQrProduct: AppCompatTextView,
    @JvmField val ivQrCode: AppCompatImageView,
    @JvmField val tvQrAmount: AppCompatTextView,
    @JvmField val tvPaymentStatus: AppCompatTextView,
    @JvmField val btnCheckStatus: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityQrCodePaymentBinding {
            val root = inflater.inflate(R.layout.activity_qr_code_payment, null, false)
            // The cast throws ClassCastException if the layout's root is not a LinearLayout. The
            // three texts share a type, so reordering them would compile and, for example, show
            // the amount in tvQrProduct.
            return ActivityQrCodePaymentBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.tv_qr_product),
                requireView(root, R.id.iv_qr_code),
                requireView(root, R.id.tv_qr_amount),
                requireView(root, R.id.tv_payment_status),
                requireView(root, R.id.btn_check_status),
            )
        }
    }
}
