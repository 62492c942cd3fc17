package app.network.callbacks

import views.EmptyResponseListener

class EmptyResponseOwner : BaseViewModel() {

    /**
     * Stays null until a screen assigns it. EmptyResponseCallback6 dereferences it with !!.
     */
    var view: EmptyResponseListener? = null
}
