package app.delegates

import com.solsavan.ojfm.model.WBEmployeeVO

/**
 * A white-box employee row: [onWBEmployeeClick] = the row (open its post), [onWbEmployeeSelected] = "see more" (show its long message).
 */
interface WBEmployeeDelegate {
    fun onWBEmployeeClick(vo: WBEmployeeVO)
    fun onWbEmployeeSelected(vo: WBEmployeeVO)
}
