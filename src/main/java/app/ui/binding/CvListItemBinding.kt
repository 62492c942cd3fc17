package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.solsavan.ojfm.R

/**
 * A single text: a CV in the list (item_cv_list, ConstraintLayout root), or a spinner entry or
 * list row from item_spinner (LinearLayout root, see [inflate]).
 */
class CvListItemBinding(
    @JvmField val root: ViewGroup,
    @JvmField val textView: AppCompatTextView,
    kind: Int,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CvListItemBinding {
            val root = inflater.inflate(R.layout.item_spinner, parent, false) as ViewGroup
            return CvListItemBinding(root, requireView(root, R.id.tv_spinner), 0)
        }
    }
}
