/*
 * Callbacks giving the company information screen its data, an authorization error, or another
 * error.
 */
package views

import com.solsavan.ojfm.networks.responses.CompanyInformationResponse

/**
 * The company information screen.
 */
interface CompanyInformationListener {
    fun onCompanyInformation(response: CompanyInformationResponse)
    fun showAuthError(message: String, code: String)
    fun showError(message: String, code: String)
}
