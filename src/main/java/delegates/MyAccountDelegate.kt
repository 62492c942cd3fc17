package delegates

import com.solsavan.ojfm.model.MyAccountVO

/**
 * An account-menu row was tapped.
 */
interface MyAccountDelegate {
    fun onItemClick(vo: MyAccountVO)
}
