/*
 * Sends the notification detail response to the presenter of a NotificationHolder, using the same
 * responseCode handling as the other callbacks here. Success ("1") passes the whole response to
 * onNotificationDetailLoaded. Every failure path goes to onError, except "1001", which goes to
 * onSessionExpired. The presenter is dereferenced with !! on each callback, so it must be non-null
 * when Retrofit delivers the result.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.NotificationDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationDetailCallback(val parent: NotificationHolder) : Callback<NotificationDetailResponse> {

    override fun onFailure(call: Call<NotificationDetailResponse>, t: Throwable) {
        parent.presenter!!.onError(errorMessage = "Please Check You Internet Connection", responseCode = "500")
    }

    override fun onResponse(
        call: Call<NotificationDetailResponse>,
        response: Response<NotificationDetailResponse>
    ) {
        response.apply {
            if (isSuccessful) {
                val res = response.body()!!
                // Only the "-1" and "1001" branches forward the server's own code; the other error
                // paths pass "500".
                when (res.responseCode) {
                    "1" -> {
                        parent.presenter!!.onNotificationDetailLoaded(res)

                    }
                    "-1" -> parent.presenter!!.onError(res.responseMessage!!, res.responseCode.toString())
                    "1000" -> {
                        try {
                            // nothing is shown when the response carries no error list
                            if (res.error!=null){
                                // If the error list is [A, B], A's message is shown; an empty list
                                // shows responseMessage; a null list shows nothing.
                                if (res.error!!.size>0){
                                    parent.presenter!!.onError(res.error!![0].errorMessage.toString(), "500")
                                }else{
                                    parent.presenter!!.onError(res.responseMessage.toString(), "500")
                                }
                            }
                        }catch (e:Exception){
                            // failures while reading the error list are ignored
                        }

                    }
                    "1001" -> parent.presenter!!.onSessionExpired(res.responseMessage!!, res.responseCode.toString())
                    else -> parent.presenter!!.onError(response.message(), "500")
                }
            } else {
                // For non-2xx responses, string() consumes the raw error body and JsonCatchParser
                // turns it into the message.
                errorBody()?.let { parent.presenter!!.onError(JsonCatchParser.getApiErrorJsonData(it.string()), "500") }
            }
        }
    }
}
