package app.network.callbacks

import views.CandidateDetailView

/**
 * Holds only the view, which stays null until assigned.
 */
class CallbackHost2:BaseViewModel() {
    var view:CandidateDetailView?= null;


}
