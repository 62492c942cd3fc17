package app.holders

import android.widget.CompoundButton
import app.adapter.ViewTypeAdapter
import app.delegates.ExplvlDelegate
import com.solsavan.ojfm.model.FilterExplvlVO

/**
 * An experience level's radio: checking it makes it the adapter's single selection and reports it
 * (the dialog then redraws the list).
 */
class ExplvlCheckedListener(val holder: ChoiceViewHolder, val item: FilterExplvlVO) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val adapter = holder.adapter as ViewTypeAdapter
        val position = holder.bindingAdapterPosition
        // Only a change of selection acts; a rebind of the selected row does not report again.
        if (isChecked && adapter.selectedPosition != position) {
            adapter.selectedPosition = position
            (holder.delegate as ExplvlDelegate).onExpLevelSelected(item)
        }
    }
}
