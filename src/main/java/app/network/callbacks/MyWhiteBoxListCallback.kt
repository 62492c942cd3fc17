/*
 * Feeds the white-box list reply to holder.view. Success code "1" hands the response to
 * onMyWhiteBoxList and "1001" goes to onInvalidSession. Every other path goes to showError, with a
 * message taken from the body, the HTTP status text or the parsed error body. Each path
 * dereferences holder.view, so it must be non-null when Retrofit invokes the callback.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.MyWhiteBoxListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyWhiteBoxListCallback(private val holder: WhiteBoxListOwner) : Callback<MyWhiteBoxListResponse> {
    override fun onFailure(call: Call<MyWhiteBoxListResponse?>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection","500")
    }

    override fun onResponse(call: Call<MyWhiteBoxListResponse?>, response: Response<MyWhiteBoxListResponse?>) {
        if (
            response.isSuccessful) {
            val myRes = response.body()!!
            when (myRes.responseCode) {
                "1" -> {
                   holder.view!!.onMyWhiteBoxList(myRes)
                }
                "1001" -> {
                   // responseMessage must be non-null for a "1001" reply.
                   holder.view!!.onInvalidSession(myRes.responseMessage!!, myRes.responseCode.toString())
                }
                "-1" -> holder.view!!.showError(myRes.responseMessage!!, myRes.responseCode.toString())

                "1000"->{
                    // A "1000" reply with a null error list ends with no message at all.
                    try {
                        if (myRes.error != null) {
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
                   // Codes outside the four handled ones show response.message().
                   holder.view!!.showError(response.message(),"500")
                }
            }
        } else {
            if (response.errorBody() != null) {
                // Non-2xx replies carry no typed body, so the raw error JSON is parsed instead.
                holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }

        }
    }

}
