package app.network.contracts

import com.solsavan.ojfm.networks.responses.BlackBoxListResponse
import com.solsavan.ojfm.networks.responses.MyBlackBoxListResponse

/**
 * A black-box list screen: the black-box lists and their errors.
 */
interface BlackBoxView {
    fun onBlackBoxListLoaded(response: BlackBoxListResponse)
    fun onMyBlackBoxList(response: MyBlackBoxListResponse)
    fun onInvalidSession(message: String?, details: String?)
    fun showError(message: String, details: String?)
}
