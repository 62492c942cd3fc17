/*
 * Renders spinner rows for several kinds of list, chosen by the type code: 0 townships, 1 payment
 * methods, 2 proficiencies, 3 states on a white-text style, and any other code states in a
 * separate list-item layout. The closed view comes from getView and each open dropdown row from
 * getDropDownView. Both inflate a new binding per call, store it in the shared binding field and
 * read it back through a typed getter. The item list must hold the model type each branch expects,
 * since every row casts its element directly.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.model.PaymentMethodVO
import com.solsavan.ojfm.model.ProficiencyVO
import com.solsavan.ojfm.model.StateVO
import com.solsavan.ojfm.model.TownshipVO
import app.ui.binding.CompanyBinding
import app.ui.binding.CvListItemBinding

/**
 * items is handed to ArrayAdapter as its backing list and is also read directly by position in
 * both view methods.
 */
class SpinnerAdapter(
    context: Context,
    var items: List<Any>,
    val type: Int
) : ArrayAdapter<Any>(context, layoutForSpinner(type), items) {

    companion object {
        /**
         * Lives in the companion because it is evaluated in the superclass constructor call,
         * before the instance exists; type 4 gets item_spinner and every other type gets
         * item_spinner_filter.
         */
        @LayoutRes
        fun layoutForSpinner(spinnerType: Int): Int =
            if (spinnerType == 4) R.layout.item_spinner else R.layout.item_spinner_filter
    }

    /**
     * Holds whichever binding the last getView or getDropDownView call inflated, so it only
     * matches the current row right after that assignment.
     */
    var binding: Any? = null
    /**
     * Both getters cast unchecked: reading the getter that does not match the last inflated
     * binding throws ClassCastException.
     */
    val stateBinding: CvListItemBinding get() = binding as CvListItemBinding
    val companyBinding: CompanyBinding get() = binding as CompanyBinding

    init {
        when (type) {
            1, 4 -> ArrayList<Any>()
            0, 2, 3 -> {}
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (type == 0) {
            binding = CompanyBinding.inflate(LayoutInflater.from(parent.context), parent)
            (companyBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
            (companyBinding.textView as AppCompatTextView).text = (items[position] as TownshipVO).name.toString()
            companyBinding.root as LinearLayout
        } else if (type == 1) {
            binding = CompanyBinding.inflate(LayoutInflater.from(parent.context), parent)
            // Position 0 is drawn grey (#707070) and every other position black; for example,
            // position 3 gets black.
            if (position==0) {
                (companyBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
            } else {
                (companyBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
            }
            (companyBinding.textView as AppCompatTextView).text = (items[position] as PaymentMethodVO).name
            companyBinding.root as LinearLayout
        } else if (type == 2) {
            binding = CompanyBinding.inflate(LayoutInflater.from(parent.context), parent)
            (companyBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
            (companyBinding.textView as AppCompatTextView).text = (items[position] as ProficiencyVO).description
            companyBinding.root as LinearLayout
        } else if (type ==3) {
            // Type 3 uses white text in the closed view but black in its dropdown rows.
            binding = CompanyBinding.inflate(LayoutInflater.from(parent.context), parent)
            (companyBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#ffffff"))
            (companyBinding.textView as AppCompatTextView).text = (items[position] as StateVO).name.toString()
            companyBinding.root as LinearLayout
        } else {
            // spinner for choose state
            binding = CvListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            // Applies the same first-position grey rule as type 1, here in the state list-item
            // layout.
            if (position==0) {
                (stateBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
            } else {
                (stateBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
            }
            (stateBinding.textView as AppCompatTextView).text = (items[position] as StateVO).name
            stateBinding.root as LinearLayout
        }
    }

    /**
     * Dropdown rows use the same type-to-model mapping as getView but a fixed colour per type with
     * no position check, so type 1 and the fallback type show every row grey, including position
     * 0.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (type == 0) {
            binding = CompanyBinding.inflate(LayoutInflater.from(parent.context),parent)
            (companyBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#222222"))
            (companyBinding.textView as AppCompatTextView).text = (items[position] as TownshipVO).name.toString()
            companyBinding.root as LinearLayout
        } else if (type == 1) {
            binding = CompanyBinding.inflate(LayoutInflater.from(parent.context),parent)
            (companyBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
            (companyBinding.textView as AppCompatTextView).text = (items[position] as PaymentMethodVO).name
            companyBinding.root as LinearLayout
        } else if (type == 2) {
            binding = CompanyBinding.inflate(LayoutInflater.from(parent.context),parent)
            (companyBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#222222"))
            (companyBinding.textView as AppCompatTextView).text = (items[position] as ProficiencyVO).description
            companyBinding.root as LinearLayout
        } else if (type == 3) {
            binding = CompanyBinding.inflate(LayoutInflater.from(parent.context),parent)
            (companyBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#000000"))
            (companyBinding.textView as AppCompatTextView).text = (items[position] as StateVO).name.toString()
            companyBinding.root as LinearLayout
        } else {
            // spinner for choose state
            binding = CvListItemBinding.inflate(LayoutInflater.from(parent.context),parent)
            (stateBinding.textView as AppCompatTextView).setTextColor(Color.parseColor("#707070"))
            (stateBinding.textView as AppCompatTextView).text = (items[position] as StateVO).name
            stateBinding.root as LinearLayout
        }
    }
}
