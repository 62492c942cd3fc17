package app.network.callbacks

import views.WhiteBoxErrorListener

class WhiteBoxListOwner : BaseViewModel() {

    /**
     * Must be set before WhiteBoxListCallback delivers a result, because that callback uses !!.
     */
    var view: WhiteBoxErrorListener? = null


}
