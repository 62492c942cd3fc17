/*
 * SubscriptionHistoryCallback reports to this view, which must be set first.
 */
package app.network.callbacks

import views.SubscriptionHistoryView

class SubscriptionHistoryHost :BaseViewModel(){
    var view: SubscriptionHistoryView? = null

}
