package app.delegates

import com.solsavan.ojfm.model.EducationVO
import com.solsavan.ojfm.networks.requests.SaveUpdateEducationRequest

/**
 * The education rows (edit, delete) and the education dialog's result.
 */
interface EducationCallback {
    fun onEducationEdit(vo: EducationVO)
    fun onEducationSaved(request: SaveUpdateEducationRequest)
    fun onDeleteEducation(vo: EducationVO)
}
