/*
 * Builds typed handles for the post-by screen. inflate expands activity_post_by_id with no parent
 * and casts its root to LinearLayout. It wraps the toolbar view in a ToolbarBinding and looks up
 * each remaining widget by id, passing them to the constructor in its declaration order.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.solsavan.ojfm.R
import de.hdodenhof.circleimageview.CircleImageView

/** activity_post_by_id: the poster of a white- or black-box entry. */
class ActivityPostByIdBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val ivPostBy: CircleImageView,
    @JvmField val tvPostByName: AppCompatTextView,
    @JvmField val tvPostByOrganization: AppCompatTextView,
    @JvmField val tvPostByDetails: AppCompatTextView,
    @JvmField val tvPostByAbout: AppCompatTextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPostByIdBinding {
            // With a null parent, the inflater returns the layout's own root and does not turn its
            // layout_ attributes into LayoutParams until the view is added to a parent.
            val root = inflater.inflate(R.layout.activity_post_by_id, null, false)
            // Arguments are positional. The four AppCompatTextView fields would accept a swap
            // without a compile error, so this order alone ties each id to its field.
            return ActivityPostByIdBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.iv_post_by),
                requireView(root, R.id.tv_post_by_name),
                requireView(root, R.id.tv_post_by_organization),
                requireView(root, R.id.tv_post_by_details),
                requireView(root, R.id.tv_post_by_about),
            )
        }
    }
}
