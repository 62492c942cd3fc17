/*
 * Base dialog fragment holding a nullable loading dialog that a subclass such as
 * ChangePasswordDialog creates and dismisses.
 */
package app.dialogs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment() {
    var loadingDialog: AlertDialog? = null

    companion object {
        const val STYLE_NORMAL = 0
    }

    override fun onStart() {
        super.onStart()
    }
}
