package app.delegates

import com.solsavan.ojfm.model.EmployeeBlackBoxVO

/**
 * An employee black-box card: open its post, or show its long message.
 */
interface EmployeeDelegate {
    fun openPost(vo: EmployeeBlackBoxVO)
    fun showMessage(vo: EmployeeBlackBoxVO)
}
