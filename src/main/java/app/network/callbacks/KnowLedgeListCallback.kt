/*
 * Delivers the knowledge-list reply to holder.view. A 2xx reply is branched on responseCode: "1"
 * passes the whole response to onKnowledgeListSuccess, "1001" goes to onUnauthorized, and "-1",
 * "1000" and unknown codes go to showError. Non-2xx replies show the text JsonCatchParser extracts
 * from the error body.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.KnowLedgeListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KnowLedgeListCallback(private val holder: KnowLedgeListHost) : Callback<KnowLedgeListResponse> {
    override fun onFailure(call: Call<KnowLedgeListResponse?>, t: Throwable) {
        // Runs when no HTTP reply was obtained; the Throwable itself is not shown.
        holder.view!!.showError("Please Check You Internet Connection","500")
    }

    override fun onResponse(call: Call<KnowLedgeListResponse?>, response: Response<KnowLedgeListResponse?>) {
        if (
            response.isSuccessful) {
            val myRes = response.body()!!
            when (myRes.responseCode) {
                "1" -> {
                   holder.view!!.onKnowledgeListSuccess(myRes)
                }
                "1001" -> {
                   holder.view!!.onUnauthorized(myRes.responseMessage!!, myRes.responseCode.toString())
                }
                "-1" -> holder.view!!.showError(myRes.responseMessage!!, myRes.responseCode.toString())

                "1000"->{
                    try {
                        if (myRes.error != null) {
                            // Only the first error's message is shown, so two field errors show
                            // just the first.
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
                   // Unknown codes such as "2" fall through to the HTTP status text.
                   holder.view!!.showError(response.message(),"500")
                }
            }
        } else {
            if (response.errorBody() != null) {
                // The code passed is always "500", whatever the real HTTP status.
                holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }

        }
    }

}
