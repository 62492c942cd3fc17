package views

import com.solsavan.ojfm.networks.responses.MyWhiteBoxListResponse
import com.solsavan.ojfm.networks.responses.WhiteBoxListResponse

/**
 * A white-box list screen: the white-box lists and their errors.
 */
interface WhiteBoxListView {
    fun onWhiteBoxListLoaded(response: WhiteBoxListResponse)
    fun onMyWhiteBoxList(response: MyWhiteBoxListResponse?)
    fun onInvalidSession(message: String?, details: String?)
    fun showError(message: String, details: String?)
}
