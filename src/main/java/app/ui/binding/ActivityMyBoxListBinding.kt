/*
 * Inflates the my-box list layout and keeps its toolbar, the empty-state text, the list and the
 * add button.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

/** activity_my_box_list: the user's own box entries and the button that adds one. */
class ActivityMyBoxListBinding(
    @JvmField val root: LinearLayout,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val tvBoxEmpty: AppCompatTextView,
    @JvmField val rvBoxList: RecyclerView,
    @JvmField val btnBoxAdd: MaterialButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMyBoxListBinding {
            // No parent and no attach; the caller places root.
            val root = inflater.inflate(R.layout.activity_my_box_list, null, false)
            // Arguments follow the constructor order: root, toolbar, empty text, list, add button.
            // A root other than a LinearLayout throws on the cast.
            return ActivityMyBoxListBinding(
                root as LinearLayout,
                ToolbarBinding.bind(requireView(root, R.id.toolbar)),
                requireView(root, R.id.tv_box_empty),
                requireView(root, R.id.rv_box_list),
                requireView(root, R.id.btn_box_add),
            )
        }
    }
}
