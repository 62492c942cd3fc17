package app.delegates

import com.solsavan.ojfm.model.FilterGenderVO

/**
 * A gender check row of a filter was checked or unchecked.
 */
interface FilterGenderListener {
    fun onGenderChecked(vo: FilterGenderVO, checked: Boolean)
}
