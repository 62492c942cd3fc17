package app.network.callbacks

import app.network.ApiClient
import com.solsavan.ojfm.networks.requests.LogOutRequest
import views.EmptyResponseListener

class LogoutHolder : BaseViewModel() {

    /**
     * Stays null until a screen assigns it. LogoutCallback dereferences it with !!.
     */
    var view: EmptyResponseListener? = null

    /**
     * Logs the signed-in user out on the server; the reply goes to [view]. The request names the stored
     * user's id and, in its header, [sessionId]: the caller clears the stored user at once, before
     * SessionHeaderInterceptor reads it.
     */
    fun logout(sessionId: String?) {
        ApiClient.getService().logOut(LogOutRequest(ApiClient.getUser().id), sessionId).enqueue(LogoutCallback(this))
    }
}
