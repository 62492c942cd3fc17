package app.network.callbacks

import views.CallbackHostView

/**
 * Holds only the view, which stays null until assigned.
 */
class CallbackHost2:BaseViewModel() {
    var view:CallbackHostView?= null;


}
