package app.network.callbacks

import views.JobListView

/**
 * Holds a job list screen for its filter preload and job list replies.
 */
class AgencyViewModel : BaseViewModel() {
    var view: JobListView? = null
}
