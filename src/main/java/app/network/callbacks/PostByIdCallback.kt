/*
 * Passes the single-post reply to holder.view. onFailure shows a fixed connectivity message.
 * onResponse reads a 2xx body and picks one view method by responseCode; a non-2xx reply instead
 * shows its error body as parsed by JsonCatchParser. Error calls outside the "-1" and "1001"
 * branches report code "500".
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.PostByIdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostByIdCallback(private val holder: PostByIdHost) : Callback<PostByIdResponse> {
    override fun onFailure(call: Call<PostByIdResponse?>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection","500")
    }

    override fun onResponse(call: Call<PostByIdResponse?>, response: Response<PostByIdResponse?>) {
        if (
            response.isSuccessful) {
            val myRes = response.body()!!
            when (myRes.responseCode) {
                "1" -> {
                   // The full response object, not only its data, goes to onPostByIdSuccess.
                   holder.view!!.onPostByIdSuccess(myRes)
                }
                "1001" -> {
                   // Session rejection keeps the server message and its code "1001".
                   holder.view!!.onUnauthorized(myRes.responseMessage!!, myRes.responseCode.toString())
                }
                "-1" -> holder.view!!.showError(myRes.responseMessage!!, myRes.responseCode.toString())

                "1000"->{
                    try {
                        if (myRes.error != null) {
                            if (myRes.error?.isNotEmpty()!!) {
                               // For errors [a, b], only a.errorMessage is shown.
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
                   holder.view!!.showError(response.message(),"500")
                }
            }
        } else {
            if (response.errorBody() != null) {
                // If the error body is absent, the failure is not shown.
                holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }

        }
    }
}
