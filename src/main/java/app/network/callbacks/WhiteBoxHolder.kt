/*
 * Holds the WhiteBoxView that CreateWhiteBoxCallback reports to; null until assigned.
 */
package app.network.callbacks

import views.WhiteBoxView

class WhiteBoxHolder: BaseViewModel() {
    var view:WhiteBoxView?=null
}
