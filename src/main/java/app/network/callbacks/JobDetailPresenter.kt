/*
 * Holds the JobDetailView that JobDetailCallback reports to; null until assigned.
 */
package app.network.callbacks

import views.JobDetailView

class JobDetailPresenter : BaseViewModel() {

    var view: JobDetailView? = null
}
