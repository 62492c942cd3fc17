package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.solsavan.ojfm.R

/**
 * A one-line row: a text with an optional check box in front. Built from item_add_job_salary
 * (negotiable salary, RelativeLayout root), item_filter_check (filter choices; the phone-number
 * rows use it too and only fill the text) and item_text_row (text only, no check box).
 */
class ItemAddJobSalaryBinding(
    @JvmField val root: ViewGroup,
    @JvmField val checkBox: AppCompatCheckBox?,
    @JvmField val nameText: AppCompatTextView,
    kind: Int,
) {
    /** The row's text view (the same view as [nameText]). */
    @JvmField val textView: AppCompatTextView = nameText

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: RecyclerView): ItemAddJobSalaryBinding {
            val root = inflater.inflate(R.layout.item_filter_check, parent, false) as ViewGroup
            return ItemAddJobSalaryBinding(
                root, requireView(root, R.id.cb_item_check), requireView(root, R.id.tv_item_check), 0
            )
        }

        @JvmStatic
        fun inflateItem(inflater: LayoutInflater, parent: RecyclerView): ItemAddJobSalaryBinding {
            val root = inflater.inflate(R.layout.item_text_row, parent, false) as ViewGroup
            return ItemAddJobSalaryBinding(root, null, requireView(root, R.id.tv_item_text), 1)
        }
    }
}
