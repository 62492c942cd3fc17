package app.delegates

import com.solsavan.ojfm.model.SelectedLanguageVO
import com.solsavan.ojfm.networks.requests.AddNewLanguageRequest

/**
 * The language dialog's host: the chosen languages for a new CV ([createLanguage]) or an existing one ([addLanguage]).
 */
interface LanguageDelegate {
    fun createLanguage(languages: ArrayList<SelectedLanguageVO>)
    fun addLanguage(languages: ArrayList<SelectedLanguageVO>)
    fun addLanguage(request: AddNewLanguageRequest)
}
