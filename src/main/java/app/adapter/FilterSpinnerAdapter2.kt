/*
 * Shows one of four model lists in a spinner, chosen by type: 0 shows StateVO.name, 1
 * LanguageVO.name, 2 PeriodYearVO.description and any other value HighestEducationVO.name. getView
 * draws the closed spinner and getDropDownView draws each row of the open list. Both inflate a
 * fresh filter row with ViewInflater.inflateFilterItem, store it in _binding, cast its label and
 * root, and set the text and color. Only the colors differ between the two methods.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.HighestEducationVO
import com.solsavan.ojfm.model.LanguageVO
import com.solsavan.ojfm.model.PeriodYearVO
import com.solsavan.ojfm.model.StateVO
import app.util.ViewInflater
import app.ui.binding.CompanyBinding

/**
 * type must match the class of every element in items; a mismatch throws ClassCastException when
 * that position is drawn. The layout passed to ArrayAdapter is not used by either override, since
 * both inflate through inflateFilterItem.
 */
class FilterSpinnerAdapter2(context: Context, var items: MutableList<Any>, val type: Int) :
    ArrayAdapter<Any>(context, R.layout.item_spinner_filter, items) {
    var _binding: CompanyBinding? = null

    /**
     * The !! throws NullPointerException if this is read before getView or getDropDownView has
     * run. After that it refers only to the last row inflated.
     */
    val binding: CompanyBinding
        get() = _binding!!

    init {
        // Unused list allocation kept for the state and education variants
        if (type != 1 && type != 2) {
            ArrayList<Any>()
        }
    }

    /**
     * The drop-down color depends on type only: 0 uses #707070, 1 and 2 use #222222, and other
     * types use #000000, at every position.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        when(type) {
            0 -> {
                _binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                // The binding's textView must be an AppCompatTextView and its root a LinearLayout,
                // or these casts throw.
                val label = binding.textView as AppCompatTextView
                val linear = binding.root as LinearLayout

                label.setTextColor(Color.parseColor("#707070"))
                label.text = (items[position] as StateVO).name

                return linear
            }
            1 -> {
                _binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val label = binding.textView as AppCompatTextView
                val linear = binding.root as LinearLayout

                label.setTextColor(Color.parseColor("#222222"))
                label.text = (items[position] as LanguageVO).name

                return linear
            }
            2 -> {
                _binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val label = binding.textView as AppCompatTextView
                val linear = binding.root as LinearLayout

                label.setTextColor(Color.parseColor("#222222"))
                label.text = (items[position] as PeriodYearVO).description

                return linear
            }
            else-> {
                _binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val label = binding.textView as AppCompatTextView
                val linear = binding.root as LinearLayout

                label.setTextColor(Color.parseColor("#000000"))
                label.text = (items[position] as HighestEducationVO).name

                return linear
            }
        }
    }

    /**
     * Unlike the drop-down, type 0 and the default branch color position 0 with #707070 and every
     * later position with #000000. For example, type 0 at position 2 is drawn in #000000. Types 1
     * and 2 always use #000000.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when(type) {
            0 -> {
                _binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val label = binding.textView as AppCompatTextView
                val linear = binding.root as LinearLayout

                // Only position 0 gets the #707070 color; the same check is repeated in the
                // default branch.
                if (position == 0) {
                    label.setTextColor(Color.parseColor("#707070"))
                } else {
                    label.setTextColor(Color.parseColor("#000000"))
                }
                label.text = (items[position] as StateVO).name

                return linear
            }
            1 -> {
                _binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val label = binding.textView as AppCompatTextView
                val linear = binding.root as LinearLayout

                label.setTextColor(Color.parseColor("#000000"))
                label.text = (items[position] as LanguageVO).name

                return linear
            }
            2 -> {
                _binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val label = binding.textView as AppCompatTextView
                val linear = binding.root as LinearLayout

                label.setTextColor(Color.parseColor("#000000"))
                label.text = (items[position] as PeriodYearVO).description

                return linear
            }
            else -> {
                _binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val label = binding.textView as AppCompatTextView
                val linear = binding.root as LinearLayout

                if (position == 0) {
                    label.setTextColor(Color.parseColor("#707070"))
                } else {
                    label.setTextColor(Color.parseColor("#000000"))
                }
                label.text = (items[position] as HighestEducationVO).name

                return linear
            }
        }
    }
}
