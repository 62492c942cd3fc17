/*
 * Delivers the result of the notification list request to the view held by a NotificationHolder. A
 * successful HTTP call with responseCode "1" passes the full NotificationResponse to
 * onNotificationsLoaded. Codes "-1", "1000" and unknown codes end in onError, and "1001" ends in
 * onSessionExpired. Network failures and non-2xx statuses also end in onError with code "500".
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.NotificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationListCallback(val parent: NotificationHolder) : Callback<NotificationResponse> {

    override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
        // t is not inspected, so timeouts and offline errors show the same text.
        parent.view!!.onError(errorMessage = "Please Check You Internet Connection", responseCode = "500")
    }

    override fun onResponse(
        call: Call<NotificationResponse>,
        response: Response<NotificationResponse>
    ) {
        response.apply {
            if (isSuccessful) {
                val res = response.body()!!
                // An unlisted code such as "2" shows response.message(), which is the HTTP reason
                // phrase, not the body's responseMessage.
                when (res.responseCode) {
                    "1" -> {
                        parent.view!!.onNotificationsLoaded(res)

                    }
                    "-1" -> parent.view!!.onError(res.responseMessage!!, res.responseCode.toString())
                    "1000" -> {
                        try {
                            // nothing is shown when the response carries no error list
                            if (res.error!=null){
                                // A non-empty list takes priority over responseMessage.
                                if (res.error!!.size>0){
                                    parent.view!!.onError(res.error!![0].errorMessage.toString(), "500")
                                }else{
                                    parent.view!!.onError(res.responseMessage.toString(), "500")
                                }
                            }
                        }catch (e:Exception){
                            // failures while reading the error list are ignored
                        }

                    }
                    "1001" -> parent.view!!.onSessionExpired(res.responseMessage!!, res.responseCode.toString())
                    else -> parent.view!!.onError(response.message(), "500")
                }
            } else {
                errorBody()?.let { parent.view!!.onError(JsonCatchParser.getApiErrorJsonData(it.string()), "500") }
            }
        }
    }
}
