package app.delegates

import com.solsavan.ojfm.model.CompanyBlackBoxVO

/**
 * A company black-box card: open its post, or show its long message.
 */
interface BlackBoxDelegate {
    fun openPost(vo: CompanyBlackBoxVO)
    fun showMessage(vo: CompanyBlackBoxVO)
}
