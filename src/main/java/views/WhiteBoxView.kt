package views

import com.solsavan.ojfm.networks.responses.CreateWhiteBoxResponse

/**
 * The white-box recommend screens: the reply of recommending.
 */
interface WhiteBoxView {
    fun showWhiteBox(response: CreateWhiteBoxResponse)
    fun showMessage(message: String, code: String)
    fun showError(message: String, code: String)
}
