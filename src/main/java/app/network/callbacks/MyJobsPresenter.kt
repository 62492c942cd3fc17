package app.network.callbacks

import n8.MyJobsView

class MyJobsPresenter : BaseViewModel() {
    /**
     * Must be assigned before any callback fires; callbacks dereference it with !!.
     */
    var view: MyJobsView? = null
}
