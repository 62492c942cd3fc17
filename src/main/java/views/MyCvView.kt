/*
 * Callbacks through which the CV screens receive each reply: the CV and its profile, the CV form
 * choices and the townships of a state. They also receive the results of saving personal details,
 * adding a language, saving or deleting job history, and uploading the CV form.
 */
package views

import com.solsavan.ojfm.networks.responses.AddEditJobHistoryResponse
import com.solsavan.ojfm.networks.responses.AddNewLanguageResponse
import com.solsavan.ojfm.networks.responses.CVFormUploadResponse
import com.solsavan.ojfm.networks.responses.DeleteJobHistoryResponse
import com.solsavan.ojfm.networks.responses.MyCVProfileResponse
import com.solsavan.ojfm.networks.responses.MyCVResponse
import com.solsavan.ojfm.networks.responses.PersonalDetailsResponse
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse

/**
 * The CV screens: the CV, its blocks and the edits of its sections.
 */
interface MyCvView {
    fun onMyCVLoaded(response: MyCVResponse)
    fun onPreloadLoaded(response: PreloadMyCVResponse)
    fun onProfileLoaded(response: MyCVProfileResponse)
    fun onPersonalDetailsUpdated(response: PersonalDetailsResponse)
    fun onTownshipsLoaded(response: TownshipByStateIdResponse)
    fun onLanguageAdded(response: AddNewLanguageResponse)
    fun onJobHistorySaved(response: AddEditJobHistoryResponse)
    fun onJobHistoryDeleted(response: DeleteJobHistoryResponse)
    fun onCVFormUploaded(response: CVFormUploadResponse)
    /**
     * There are two error outlets, showErrorDialog and showError, and each takes a message and a
     * title.
     */
    fun showErrorDialog(error: String, title: String)
    fun showError(message: String, title: String)
}
