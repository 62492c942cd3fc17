package app.delegates

import com.solsavan.ojfm.model.FilterQualificationVO

/**
 * A qualification check row of a filter was checked or unchecked.
 */
interface FilterQualificationListener {
    fun onQualificationChecked(vo: FilterQualificationVO, checked: Boolean)
}
