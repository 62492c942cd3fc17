/*
 * Reports the subscription-history reply through holder.view. Retrofit calls onFailure when no
 * HTTP reply is obtained and onResponse otherwise. onResponse branches first on isSuccessful, then
 * on the body's responseCode. Success passes the response to onSubscriptionHistorySuccess and
 * "1001" goes to onUnauthorized; every other outcome either calls showError or shows nothing.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.SubscriptionHistoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionHistoryCallback(private val holder: SubscriptionHistoryHost) : Callback<SubscriptionHistoryResponse> {
    override fun onFailure(call: Call<SubscriptionHistoryResponse?>, t: Throwable) {
        // The Throwable is dropped; every transport failure shows the same text.
        holder.view!!.showError("Please Check You Internet Connection","500")
    }

    override fun onResponse(call: Call<SubscriptionHistoryResponse?>, response: Response<SubscriptionHistoryResponse?>) {
        if (
            response.isSuccessful) {
            val myRes = response.body()!!
            when (myRes.responseCode) {
                "1" -> {
                   holder.view!!.onSubscriptionHistorySuccess(myRes)
                }
                "1001" -> {
                   holder.view!!.onUnauthorized(myRes.responseMessage!!, myRes.responseCode.toString())
                }
                "-1" -> holder.view!!.showError(myRes.responseMessage!!, myRes.responseCode.toString())

                "1000"->{
                    try {
                        if (myRes.error != null) {
                            // A non-empty list shows its first errorMessage; an empty one shows
                            // responseMessage.
                            if (myRes.error?.isNotEmpty()!!) {
                               holder.view!!.showError( myRes.error!![0].errorMessage.toString(),"500")
                            } else {
                               holder.view!!.showError(myRes.responseMessage.toString(),"500")
                            }
                        }
                    } catch (ex: Exception) {
                        // a malformed error list is ignored
                    }
                }

                else -> {
                   // Reached for codes like "0", showing the HTTP text such as "OK".
                   holder.view!!.showError(response.message(),"500")
                }
            }
        } else {
            if (response.errorBody() != null) {
                // string() consumes the error body, so it cannot be read a second time.
                holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }

        }
    }
}
