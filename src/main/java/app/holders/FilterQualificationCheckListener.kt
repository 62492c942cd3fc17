/*
 * Forwards each check-box change, with the row's item, to the delegate of the ItemViewHolder it
 * was made for.
 */
package app.holders

import android.widget.CompoundButton
import app.delegates.FilterQualificationListener
import com.solsavan.ojfm.model.FilterQualificationVO

/**
 * A qualification's check box reports its new state.
 */
class FilterQualificationCheckListener(val item: FilterQualificationVO, val holder: ItemViewHolder) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * The delegate is cast on every toggle, so it must be a FilterQualificationListener then.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        (holder.delegate as FilterQualificationListener).onQualificationChecked(item, isChecked)
    }
}
