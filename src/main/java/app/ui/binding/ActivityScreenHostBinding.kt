package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solsavan.ojfm.R

/** activity_screen_host: a toolbar over a screen's own layout, added to [flScreenContent]. */
class ActivityScreenHostBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val flScreenContent: FrameLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityScreenHostBinding {
            val root = inflater.inflate(R.layout.activity_screen_host, null, false)
            return ActivityScreenHostBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.fl_screen_content),
            )
        }
    }
}
