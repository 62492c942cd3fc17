/*
 * Spinner adapter that renders one text row per entry of typeList, picking the item class from
 * viewType: 0 FilterVO, 1 MaritalStatusVO, 2 StateVO, 3 SubPlanVO, and any other value TownshipVO.
 * getView and getDropDownView each inflate a fresh row into the shared binding field and then read
 * it back through getItemBinding or getTownshipBinding, so the inflate must come before the
 * getter. typeList must hold only the class that viewType expects, since a mismatched element
 * throws ClassCastException when its row is drawn.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.util.ViewInflater
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.FilterVO
import com.solsavan.ojfm.model.MaritalStatusVO
import com.solsavan.ojfm.model.StateVO
import com.solsavan.ojfm.model.SubPlanVO
import com.solsavan.ojfm.model.TownshipVO
import app.ui.binding.CompanyBinding
import app.ui.binding.CvListItemBinding

/**
 * ArrayAdapter is given item_spinner only for viewType 4 and item_spinner_filter for every other
 * value. Neither overridden getter reads this layout; both inflate their own rows.
 */
class FilterSpinnerAdapter3(context: Context, var typeList : List<Any>, val viewType : Int)
    : ArrayAdapter<Any>(context, if(viewType == 4) R.layout.item_spinner else R.layout.item_spinner_filter, typeList){


    /**
     * For viewType 0 to 3 this must be a CompanyBinding and for any other value a
     * CvListItemBinding, matching the getters' casts. It is replaced on every getView and
     * getDropDownView call, so it refers only to the most recently drawn row.
     */
    var binding: Any? = null

    init {
        // The created lists are not used
        when(viewType){
            0 -> ArrayList<FilterVO>()
            1 -> Unit
            2 -> Unit
            3 -> ArrayList<SubPlanVO>()
            4 -> ArrayList<TownshipVO>()
            else -> ArrayList<FilterVO>()
        }
    }

    /**
     * Each call ignores convertView and inflates a new row. Drop-down colors differ from getView:
     * types 1 and 2 use #222222, type 3 and the township case use #707070, and type 0 sets no
     * color, so it keeps the layout's own.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (viewType) {
            0 -> {
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = getItemBinding().root as LinearLayout
                (getItemBinding().textView as AppCompatTextView).text = (typeList[position] as FilterVO).name
                return view
            }
            1 -> {
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = getItemBinding().root as LinearLayout
                (getItemBinding().textView as AppCompatTextView).setTextColor(Color.parseColor("#222222"))
                (getItemBinding().textView as AppCompatTextView).text = (typeList[position] as MaritalStatusVO).description
                return view
            }
            2 -> {
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = getItemBinding().root as LinearLayout
                (getItemBinding().textView as AppCompatTextView).setTextColor(Color.parseColor("#222222"))
                (getItemBinding().textView as AppCompatTextView).text = (typeList[position] as StateVO).name.toString()
                return view
            }
            3 -> {
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)
                val view = getItemBinding().root as LinearLayout
                (getItemBinding().textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
                (getItemBinding().textView as AppCompatTextView).text = (typeList[position] as SubPlanVO).name
                return view
            }
            else -> {
                // Township rows use CvListItemBinding instead of the filter item, and their root
                // must be a LinearLayout for the cast below.
                binding = CvListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                val view = getTownshipBinding().root as LinearLayout
                (getTownshipBinding().textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
                (getTownshipBinding().textView as AppCompatTextView).text = (typeList[position] as TownshipVO).name
                return view
            }
        }

    }

    /**
     * Every branch performs the same cast, so the result is binding as CompanyBinding whatever
     * viewType is. On a township row the cast throws ClassCastException.
     */
    fun getItemBinding() : CompanyBinding = when(viewType){
        0 -> binding as CompanyBinding
        1 -> binding as CompanyBinding
        2 -> binding as CompanyBinding
        else -> binding as CompanyBinding
    }

    /**
     * This is valid only after a township branch has just set binding; on any other row the cast
     * throws.
     */
    fun getTownshipBinding() : CvListItemBinding = binding as CvListItemBinding


    /**
     * This works only for viewType 0 lists. The !! throws NullPointerException when the FilterVO
     * at position has a null id, and an out-of-range position throws from the list.
     */
    fun getFilterId(position: Int): Int {
        return (typeList[position] as FilterVO).id!!
    }

    /**
     * Dispatch is the same as in getDropDownView, but types 1 and 2 are drawn in #000000 here
     * rather than #222222.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (viewType){
            0 -> {
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)

                val view = getItemBinding().root as LinearLayout
                (getItemBinding().textView as AppCompatTextView).text = (typeList[position] as FilterVO).name
                return view
            }
            1 -> {
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)

                val view = getItemBinding().root as LinearLayout
                (getItemBinding().textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
                (getItemBinding().textView as AppCompatTextView).text = (typeList[position] as MaritalStatusVO).description
                return view
            }
            2 -> {
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)

                val view = getItemBinding().root as LinearLayout
                (getItemBinding().textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
                (getItemBinding().textView as AppCompatTextView).text = (typeList[position] as StateVO).name.toString()
                return view
            }
            3 -> {
                binding = ViewInflater.inflateFilterItem(parent, "parent", parent)

                val view = getItemBinding().root as LinearLayout
                // Position 0 gets #707070 and every later position gets #000000; for example,
                // positions 0, 1 and 2 give #707070, #000000 and #000000.
                if(position == 0){
                    (getItemBinding().textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
                }
                else{
                    (getItemBinding().textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
                }
                (getItemBinding().textView as AppCompatTextView).text = (typeList[position] as SubPlanVO).name
                return view
            }
            else -> {
                 binding = CvListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                 val view = getTownshipBinding().root as LinearLayout
                 // The township rows follow the same position-0 color rule as the SubPlanVO branch
                 // above.
                 if(position == 0){
                     (getTownshipBinding().textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
                 }
                 else{
                     (getTownshipBinding().textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
                 }
                 (getTownshipBinding().textView as AppCompatTextView).text = (typeList[position] as TownshipVO).name
                 return view
            }
        }
    }


}
