/*
 * Inflates the knowledge layout and keeps its toolbar and the XRecyclerView that lists the
 * articles.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.solsavan.ojfm.R

/** activity_knowledge: the knowledge articles, loaded page by page. */
class ActivityKnowledgeBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val rvKnowledge: XRecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityKnowledgeBinding {
            // Inflated with no parent and not attached; the caller sets root as the content.
            val root = inflater.inflate(R.layout.activity_knowledge, null, false)
            // Order is root, toolbar, list, as in the constructor; root must be a LinearLayout or
            // the cast throws.
            return ActivityKnowledgeBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.rv_knowledge),
            )
        }
    }
}
