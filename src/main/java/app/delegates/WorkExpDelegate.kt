package app.delegates

import com.solsavan.ojfm.model.ExperienceRequestVO
import com.solsavan.ojfm.model.WorkExpVO

/**
 * The work-experience rows (edit, remove) and the add-experience dialog's result.
 */
interface WorkExpDelegate {
    fun onWorkExpClicked(vo: WorkExpVO)
    fun onWorkExpRemoved(vo: WorkExpVO)
    fun onExperienceAdded(vo: ExperienceRequestVO)
}
