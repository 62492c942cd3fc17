package viewmodels

import app.network.callbacks.BaseViewModel
import views.SeekerAlertView

/**
 * Holds the seeker-alert screen for its page replies.
 */
class SeekerAlertViewModel : BaseViewModel() {
    var view: SeekerAlertView? = null
}
