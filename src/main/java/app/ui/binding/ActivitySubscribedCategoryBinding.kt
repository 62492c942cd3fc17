/*
 * Holds the subscribed-category screen's root, toolbar binding and list. inflate expands
 * activity_subscribed_category without a parent and resolves the toolbar and the RecyclerView by
 * id.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.solsavan.ojfm.R

/** activity_subscribed_category: the list of the job categories I am subscribed to. */
class ActivitySubscribedCategoryBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val rvSubscribedCategory: RecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySubscribedCategoryBinding {
            val root = inflater.inflate(R.layout.activity_subscribed_category, null, false)
            // The toolbar view goes through ToolbarBinding.bind, so callers reach its children via
            // the nested binding.
            return ActivitySubscribedCategoryBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.rv_subscribed_category),
            )
        }
    }
}
