package app.network.callbacks

import views.CallbackHostView

/**
 * Holds only the view, which stays null until assigned.
 */
class CandidateDetailHolder:BaseViewModel() {
    var view:CallbackHostView?= null;


}
