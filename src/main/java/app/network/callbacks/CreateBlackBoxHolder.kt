package app.network.callbacks

import views.CreateBlackBoxView

/**
 * Holds the report screen that CreateBlackBoxCallback answers; set [view] before the request is sent.
 */
class CreateBlackBoxHolder : BaseViewModel() {
    var view: CreateBlackBoxView? = null
}
