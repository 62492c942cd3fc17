package app.delegates

import com.solsavan.ojfm.model.NotificationItemVO

/**
 * A notification row was tapped.
 */
interface NotificationCallback {
    fun onTapNotification(vo: NotificationItemVO)
}
