package app.network.callbacks

import views.SubscribePreloadView

/**
 * Callbacks dereference view with !!, so it must be set first.
 */
class SubscribePreloadHolder : BaseViewModel() {
    var view: SubscribePreloadView? = null
}
