/*
 * Wraps a chip row of item_selected_chip, which inflate builds for a RecyclerView by looking up
 * its text and remove icon by id.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solsavan.ojfm.R

/** item_selected_chip: a chosen value (skill, experience) with a remove icon. */
class ListItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val skill: AppCompatTextView,
    @JvmField val removeImage: AppCompatImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: RecyclerView): ListItemBinding {
            // parent supplies layout params only; the RecyclerView attaches the row itself.
            val root = inflater.inflate(R.layout.item_selected_chip, parent, false)
            // The root cast throws ClassCastException if the layout root changes type.
            return ListItemBinding(
                root as ConstraintLayout, requireView(root, R.id.tv_item_chip), requireView(root, R.id.iv_item_remove)
            )
        }
    }
}
