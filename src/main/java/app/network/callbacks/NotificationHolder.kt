/*
 * Holds lateinit detail and list views; reading either before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.network.callbacks

import app.network.contracts.NotificationDetailView
import app.network.contracts.NotificationListView

class NotificationHolder() : BaseViewModel() {
    lateinit var presenter: NotificationDetailView
    lateinit var view: NotificationListView
}
