package views

import com.solsavan.ojfm.networks.responses.CreateBlackBoxResponse

/**
 * The black-box report screens: the reply of reporting a company or an employee.
 */
interface CreateBlackBoxView {
    fun showBlackBox(response: CreateBlackBoxResponse)
    fun showMessage(message: String, code: String)
    fun showError(message: String, code: String)
}
