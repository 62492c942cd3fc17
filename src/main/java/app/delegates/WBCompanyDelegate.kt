package app.delegates

import com.solsavan.ojfm.model.WBCompanyVO

/**
 * A white-box company row: show its long message, or open its post.
 */
interface WBCompanyDelegate {
    fun showMessage(vo: WBCompanyVO)
    fun openPost(vo: WBCompanyVO)
}
