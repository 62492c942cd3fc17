/*
 * Inflates the box tabs layout and keeps its toolbar, tab layout and view pager; this code doesn't
 * connect the tabs to the pager.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.solsavan.ojfm.R

/** activity_box_tabs: the company and employee tabs of the black or white box. */
class ActivityBoxTabsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val tlBox: TabLayout,
    @JvmField val vpBox: ViewPager,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityBoxTabsBinding {
            // Inflated detached with a null parent; the caller adds root to the screen.
            val root = inflater.inflate(R.layout.activity_box_tabs, null, false)
            // Order follows the constructor: root, toolbar binding, tabs, pager.
            return ActivityBoxTabsBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.tl_box),
                requireView(root, R.id.vp_box),
            )
        }
    }
}
