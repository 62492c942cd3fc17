/*
 * Wraps one item_filter_selected_txt row, which inflate builds for a RecyclerView adapter.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solsavan.ojfm.R

/** item_filter_selected_txt: one experience to choose in the experience dialog. */
class ItemFilterSelectedTxtBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val tvFilterSelectedTxt: AppCompatTextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: RecyclerView): ItemFilterSelectedTxtBinding {
            // The RecyclerView is passed only for layout params; false leaves adding the row to
            // the RecyclerView itself.
            val root = inflater.inflate(R.layout.item_filter_selected_txt, parent, false)
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return ItemFilterSelectedTxtBinding(root as ConstraintLayout, requireView(root, R.id.tv_filter_selected_txt))
        }
    }
}
