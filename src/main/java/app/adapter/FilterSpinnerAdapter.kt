/*
 * Adapts a list of filter options to a spinner, drawing both the open dropdown rows and the
 * closed, selected view from one inflated filter-item layout. The integer filterType fixed at
 * construction decides three things: which model class each element of items is cast to, which
 * property supplies the text, and which text colour is applied. Every element the spinner shows
 * must therefore be of that class. Both view methods inflate a fresh row on each call and store
 * its binding in the shared binding field before filling it, so requireBinding returns whichever
 * row was built most recently.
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
import com.solsavan.ojfm.model.AvailabilityVO
import com.solsavan.ojfm.model.FilterExplvlVO
import com.solsavan.ojfm.model.HighestEducationVO
import com.solsavan.ojfm.model.MyCVGenderVO
import com.solsavan.ojfm.model.PeriodMonthVO
import com.solsavan.ojfm.model.StatusVO
import com.solsavan.ojfm.model.TownshipVO

import app.ui.binding.CompanyBinding
import app.util.ViewInflater

// filterType selects which model class items holds and how its rows are coloured
class FilterSpinnerAdapter(context: Context, var items: List<*>, val filterType: Int) :
    ArrayAdapter<Any?>(context, R.layout.item_spinner_filter, items as List<Any?>) {
    /**
     * Overwritten by every getView and getDropDownView call, and stays null until the spinner
     * first asks for a row.
     */
    var binding: CompanyBinding? = null

    /**
     * Non-null accessor for the last inflated row; the !! throws NullPointerException if no row
     * has been built yet.
     */
    fun requireBinding(): CompanyBinding = binding!!

    /**
     * Builds one row of the open list, where the text colour depends only on filterType and never
     * on position: 0 and any unlisted value use #707070, 1 to 4 use #222222, and 5 uses #000000.
     * For example, filterType 2 at position 3 shows the HighestEducationVO description of items[3]
     * in #222222.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Each branch casts items[position] to its own class, so a list holding a different class
        // for this filterType throws ClassCastException when that row is drawn.
        when(filterType){
            0-> {
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                // The inflated root is expected to be a LinearLayout and textView an
                // AppCompatTextView; either cast throws if the layout differs.
                val view = binding!!.root as LinearLayout
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
                (binding!!.textView as AppCompatTextView).text = (items[position] as FilterExplvlVO).name
                return view
            }
            1->{
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#222222"))
                (binding!!.textView as AppCompatTextView).text = (items[position] as AvailabilityVO).description
                return view
            }
            2->{
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#222222"))
                (binding!!.textView as AppCompatTextView).text = (items[position] as HighestEducationVO).description
                return view
            }
            3->{
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#222222"))
                (binding!!.textView as AppCompatTextView).text = (items[position] as MyCVGenderVO).description
                return view
            }
            4->{
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#222222"))
                (binding!!.textView as AppCompatTextView).text = (items[position] as PeriodMonthVO).description
                return view
            }
            // The name goes through a string template, so a null name is shown as the literal text
            // null rather than throwing.
            5->{
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
                (binding!!.textView as AppCompatTextView).text = "${(items[position] as TownshipVO).name}"
                return view
            }
            else ->{
                // Any filterType outside 0 to 5 falls through to here and treats items as
                // StatusVO.
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
                (binding!!.textView as AppCompatTextView).text = (items[position] as StatusVO).description
                return view
            }
        }
    }

    /**
     * Builds the closed, selected view. Unlike the dropdown, filterTypes 0, 1, 2 and the fallback
     * colour position 0 with #707070 and every other position with #000000. For example,
     * filterType 1 with position 0 selected shows the AvailabilityVO description in #707070, and
     * after choosing position 2 the text turns #000000.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when(filterType){
            0-> {
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                // Position 0 is coloured as a placeholder entry, so these lists are expected to
                // start with one.
                if (position == 0) {
                    (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
                } else {
                    (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
                }
                (binding!!.textView as AppCompatTextView).text = (items[position] as FilterExplvlVO).name
                return view
            }
            1->{
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                if (position == 0) {
                    (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
                } else {
                    (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
                }
                (binding!!.textView as AppCompatTextView).text = (items[position] as AvailabilityVO).description
                return view
            }
            2->{
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                if (position == 0) {
                    (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
                } else {
                    (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
                }
                (binding!!.textView as AppCompatTextView).text = (items[position] as HighestEducationVO).description
                return view
            }
            // Types 4 and 3 skip the position check and always use #000000; their order in the
            // when has no effect because the branch values are distinct constants.
            4->{
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
                (binding!!.textView as AppCompatTextView).text = (items[position] as PeriodMonthVO).description
                return view
            }
            3->{
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
                (binding!!.textView as AppCompatTextView).text = (items[position] as MyCVGenderVO).description
                return view
            }
            // Township text is #ffffff when closed but #000000 in the dropdown; as there, a null
            // name renders as null.
            5->{
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#ffffff"))
                (binding!!.textView as AppCompatTextView).text = "${(items[position] as TownshipVO).name}"
                return view
            }
            else ->{
                // The fallback keeps the placeholder colouring of types 0 to 2 and reads
                // StatusVO.description.
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = binding!!.root as LinearLayout
                if (position == 0) {
                    (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
                } else {
                    (binding!!.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
                }
                (binding!!.textView as AppCompatTextView).text = (items[position] as StatusVO).description
                return view
            }
        }

    }

}
