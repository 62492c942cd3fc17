/*
 * Routes an EmptyResponse reply to the view of a JobDetailHolder. Code "1" becomes a result, while
 * other codes, HTTP errors and transport failures become showError or showAuthError calls.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.EmptyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Works like LogoutCallback but reports through a JobDetailHolder view, calling
 * onEmptyResult for code "1".
 */
class DeleteContactCallback(val holder: JobDetailHolder) :
    Callback<EmptyResponse> {

    override fun onResponse(
        call: Call<EmptyResponse>,
        response: Response<EmptyResponse>
    ) {
        if (response.isSuccessful) {
            val responseBody = response.body()!!
            // "1001" and "-1" pass the server's responseMessage together with the code itself as
            // the second argument. Every other error path passes "500" instead.
            when (responseBody.responseCode) {
                "1" -> holder.view!!.onEmptyResult(responseBody)
                "1000" -> {
                    // Any exception raised in this branch, including one from the view, is caught
                    // here and not rethrown, so onResponse returns normally.
                    try {
                        if (responseBody.error != null) {
                            if (responseBody.error!!.size > 0) {
                                holder.view!!.showError(responseBody.error!![0].errorMessage.toString(), "500")
                            } else {
                                holder.view!!.showError(responseBody.responseMessage.toString(), "500")
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                "1001" -> holder.view!!.showAuthError(
                    responseBody.responseMessage!!,
                    responseBody.responseCode.toString()
                )
                "-1" -> holder.view!!.showError(
                    responseBody.responseMessage!!,
                    responseBody.responseCode.toString()
                )

                else -> holder.view!!.showError(response.message() , "500")
            }
        } else {
            // A non-2xx reply without an error body results in no view call.
            response.errorBody()?.let {
                holder.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.string()),"500"
                )
            }
        }
    }

    /**
     * t is never inspected, so every failure, whatever its cause, shows the same text.
     */
    override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection","500")
    }
}
