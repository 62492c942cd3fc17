/*
 * Holds the WhiteBoxListView that WhiteBoxListCallback reports to; it is null until assigned.
 */
package app.network.callbacks

import views.WhiteBoxListView

class WhiteBoxListOwner : BaseViewModel() {

    var view: WhiteBoxListView? = null


}
