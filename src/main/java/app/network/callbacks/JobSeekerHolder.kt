/*
 * Holds the nullable JobSeekerView that JobSeekerFilterCallback reports to; it must be set before
 * use.
 */
package app.network.callbacks

import app.views.JobSeekerView

class JobSeekerHolder : BaseViewModel() {
    var view: JobSeekerView? = null
}
