/*
 * Holds the nullable view that MyJobsCallback dereferences when its call completes.
 */
package app.network.callbacks

import views.MyJobsView

class MyJobsPresenter : BaseViewModel() {
    var view: MyJobsView? = null
}
