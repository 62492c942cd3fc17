/*
 * Wraps the payment web page screen. inflate expands activity_web_view detached and resolves the
 * toolbar, bound through ToolbarBinding, and the WebView wv_payment.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.LinearLayout
import com.solsavan.ojfm.R

/** activity_web_view: a payment provider's page under the toolbar. */
class ActivityWebViewBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val wvPayment: WebView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityWebViewBinding {
            val root = inflater.inflate(R.layout.activity_web_view, null, false)
            // The cast below throws ClassCastException if the root is not a LinearLayout.
            return ActivityWebViewBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.wv_payment),
            )
        }
    }
}
