package app.delegates

import com.solsavan.ojfm.model.SelectedExpAndYearVO
import com.solsavan.ojfm.model.SelectedExpVO
import com.solsavan.ojfm.model.SelectedYearVO

/**
 * The experience dialog's rows: an experience, a number of years, or a chosen pair (removed).
 */
interface ExperienceSelectionListener {
    fun onExperienceSelected(vo: SelectedExpVO)
    fun onYearSelected(vo: SelectedYearVO)
    fun onExpAndYearSelected(vo: SelectedExpAndYearVO)
}
