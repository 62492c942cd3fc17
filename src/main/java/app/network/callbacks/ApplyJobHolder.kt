/*
 * Keeps the ApplyJobView that ApplyJobCallback reports to; null until assigned.
 */
package app.network.callbacks

import views.ApplyJobView

class ApplyJobHolder : BaseViewModel() {
    var view: ApplyJobView? = null
}
