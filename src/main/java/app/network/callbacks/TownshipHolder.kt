/*
 * Keeps the JobSeekerSubscribeView that TownshipByStateCallback reports to; null until assigned.
 */
package app.network.callbacks

import views.JobSeekerSubscribeView

class TownshipHolder : BaseViewModel() {
    var view: JobSeekerSubscribeView? = null
}
