/*
 * Maps each add-post-job reply onto at most one call on holder.view. onFailure covers transport
 * errors. onResponse reads the body on a 2xx reply and branches on responseCode; any other reply
 * passes its error body to JsonCatchParser. holder.view is dereferenced when the callback runs, so
 * it must be set before the reply arrives.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.AddPostJobResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddPostJobCallback(private val holder: JobDetailHolder) : Callback<AddPostJobResponse> {
    override fun onFailure(call: Call<AddPostJobResponse?>, t: Throwable) {
        // No reply exists here, so a fixed message is paired with code "500".
        holder.view!!.showError("Please Check You Internet Connection","500")
    }

    override fun onResponse(call: Call<AddPostJobResponse?>, response: Response<AddPostJobResponse?>) {
        if (
            response.isSuccessful) {
            val myRes = response.body()!!
            when (myRes.responseCode) {
                "1" -> {
                   holder.view!!.onAddPostJobSuccess(myRes)
                }
                "1001" -> {
                   holder.view!!.onUnauthorized(myRes.responseMessage!!, myRes.responseCode.toString())
                }
                "-1" -> holder.view!!.showError(myRes.responseMessage!!, myRes.responseCode.toString())

                "1000"->{
                    try {
                        if (myRes.error != null) {
                            // A null error list shows nothing; an empty one falls back to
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
                   // Unlisted codes show the HTTP reason phrase, e.g. "OK" for a 200.
                   holder.view!!.showError(response.message(),"500")
                }
            }
        } else {
            if (response.errorBody() != null) {
                // Any non-2xx status, e.g. 404, is still reported with code "500".
                holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }

        }
    }

}
