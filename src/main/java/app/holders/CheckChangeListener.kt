package app.holders

import android.widget.CompoundButton
import app.adapter.SelectableItemAdapter
import app.delegates.AgencyPaymentListener
import app.delegates.FilterGenderListener
import com.solsavan.ojfm.model.AgencyPaymentVO
import com.solsavan.ojfm.model.FilterGenderVO

/**
 * The check rows of SelectableViewHolder. [action] 0: a payment method's radio ([a] = holder,
 * [b] = AgencyPaymentVO) selects that row alone and reports it; 1: a gender's check box
 * ([a] = FilterGenderVO, [b] = holder) reports the new state.
 */
class CheckChangeListener(val action: Int, val a: Any, val b: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (action) {
            0 -> {
                val holder = a as SelectableViewHolder
                val item = b as AgencyPaymentVO
                val adapter = holder.adapter as SelectableItemAdapter
                val position = holder.bindingAdapterPosition
                // Only a change of selection acts; a rebind of the selected row does not report again.
                if (isChecked && adapter.getPosition() != position) {
                    adapter.setPosition(position)
                    item.click = true
                    (holder.delegate as AgencyPaymentListener).onPaymentSelected(item)
                    button.post { adapter.notifyDataSetChanged() }
                }
            }
            else -> {
                val item = a as FilterGenderVO
                val holder = b as SelectableViewHolder
                // This holder's second constructor keeps the listener in adapter.
                (holder.adapter as FilterGenderListener).onGenderChecked(item, isChecked)
            }
        }
    }
}
