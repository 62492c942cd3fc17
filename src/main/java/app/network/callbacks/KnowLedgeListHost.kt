/*
 * Holds the view KnowLedgeListCallback reports to; set before enqueuing calls.
 */
package app.network.callbacks

import views.KnowLedgeListView

class KnowLedgeListHost: BaseViewModel() {
    var view: KnowLedgeListView? = null

}
