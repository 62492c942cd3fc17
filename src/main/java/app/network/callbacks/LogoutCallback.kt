/*
 * Handles the reply to the request that LogoutHolder.logout enqueues and reports through the
 * holder's EmptyResponseListener. Unlike most callbacks here, code "1001" calls showInvalidSession
 * rather than showAuthError. All paths, including network failure, depend on holder.view being set
 * when the reply lands.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.EmptyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutCallback(val holder: LogoutHolder) : Callback<EmptyResponse> {

    override fun onResponse(call: Call<EmptyResponse>, response: Response<EmptyResponse>) {
        if (response.isSuccessful) {
            val responseBody = response.body()!!
            // Codes are compared as strings, so a numeric 1 in another form (such as "01") would
            // fall to else. For example, "01" calls showError(response.message(), "500").
            when (responseBody.responseCode) {
                "1" -> holder.view!!.onLogoutSuccess(responseBody)
                "1000" -> {
                    try {
                        // With "1000" and a non-empty error list, only the first errorMessage is
                        // shown. A null error list shows nothing.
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
                "1001" -> holder.view!!.showInvalidSession(
                    responseBody.responseMessage!!,
                    responseBody.responseCode.toString()
                )
                "-1" -> holder.view!!.showError(
                    responseBody.responseMessage!!,
                    responseBody.responseCode.toString()
                )
                else -> holder.view!!.showError(response.message(), "500")
            }
        } else {
            // A null errorBody means no view method runs for this reply.
            response.errorBody()?.let {
                holder.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.string()),"500"
                )
            }
        }
    }

    override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection","500")
    }
}
