/*
 * Routes the password-change reply to holder.view, with transport failures going to onFailure and
 * HTTP replies to onResponse. A 2xx body is dispatched by responseCode: "1001" leads to
 * showInvalidSession and other failures lead to showError. A non-2xx reply is shown through
 * JsonCatchParser's reading of its error body.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.EmptyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles a reply whose body carries only code, message and errors. Success goes to
 * onPasswordChanged. holder.view must be non-null when either callback runs.
 */
class ChangePasswordCallback(private val holder: ChangePasswordHolder) : Callback<EmptyResponse> {
    override fun onFailure(call: Call<EmptyResponse?>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection","500")
    }

    override fun onResponse(call: Call<EmptyResponse?>, response: Response<EmptyResponse?>) {
        if (
            response.isSuccessful) {
            val myRes = response.body()!!
            when (myRes.responseCode) {
                "1" -> {
                   holder.view!!.onPasswordChanged(myRes)
                }
                "1001" -> {
                   // The server's own message and code, e.g. "1001", are passed on unchanged.
                   holder.view!!.showInvalidSession(myRes.responseMessage!!, myRes.responseCode.toString())
                }
                "-1" -> holder.view!!.showError(myRes.responseMessage!!, myRes.responseCode.toString())

                "1000"->{
                    // Any exception while reading the error list is swallowed, so the user may see
                    // nothing.
                    try {
                        if (myRes.error != null) {
                            if (myRes.error?.isNotEmpty()!!) {
                               holder.view!!.showError( myRes.error!![0].errorMessage.toString(),"500")
                            } else {
                               // Reached when the list is present but empty.
                               holder.view!!.showError(myRes.responseMessage.toString(),"500")
                            }
                        }
                    } catch (ex: Exception) {
                        // a malformed error list is ignored
                    }
                }

                else -> {
                   // response.message() is the HTTP status text, not a server field.
                   holder.view!!.showError(response.message(),"500")
                }
            }
        } else {
            // With no error body, a failed status produces no message.
            if (response.errorBody() != null) {
                holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }

        }
    }

}
