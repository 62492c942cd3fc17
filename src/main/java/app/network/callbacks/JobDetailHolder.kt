/*
 * Holds the PostJobView used by the job-detail and contact-edit callbacks; it is null until
 * assigned.
 */
package app.network.callbacks

import views.PostJobView

class JobDetailHolder : BaseViewModel() {
    var view: PostJobView? = null
}
