package app.delegates

import com.solsavan.ojfm.model.ProfileCompletionListVO

/**
 * A CV row of the "my CVs" list was tapped.
 */
interface CvListDelegate {
    fun onCvSelected(vo: ProfileCompletionListVO)
}
