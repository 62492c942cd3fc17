/*
 * Holds the SubscribeView that SubscribeBlackBoxCallback reports to; it is null until assigned.
 */
package app.network.callbacks

import views.SubscribeView

class SubscribeHolder:BaseViewModel() {
    var view:SubscribeView?=null
}
