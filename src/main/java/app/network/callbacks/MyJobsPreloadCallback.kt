/*
 * Delivers a MyJobsPreloadResponse to the view of a JobDetailHolder, which is the same holder type
 * that DeleteContactCallback uses. Routing follows the usual code table: "1" calls
 * onMyJobsPreload, "1000" / "1001" / "-1" call the error methods, and any other code falls back to
 * the HTTP status message.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.MyJobsPreloadResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyJobsPreloadCallback(val holder: JobDetailHolder) : Callback<MyJobsPreloadResponse> {

    override fun onResponse(call: Call<MyJobsPreloadResponse>, response: Response<MyJobsPreloadResponse>) {
        if (response.isSuccessful) {
            val responseBody = response.body()!!
            // Trace of the routing: responseCode "1000" with error = [e] calls
            // showError(e.errorMessage.toString(), "500"). An unlisted code such as "2" calls
            // showError(response.message(), "500"), where response.message() is the HTTP reason
            // phrase of the 2xx reply.
            when (responseBody.responseCode) {
                "1" -> holder.view!!.onMyJobsPreload(responseBody)
                "1000" -> {
                    // Exceptions in this branch are caught and not passed on, so the callback
                    // still returns normally.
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

                else -> holder.view!!.showError(response.message(), "500")
            }
        } else {
            // The parsed error text is shown with "500", whatever the real HTTP status was.
            response.errorBody()?.let {
                holder.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.string()),"500"
                )
            }
        }
    }

    /**
     * The call and t are unused, and one fixed message is shown for every failure.
     */
    override fun onFailure(call: Call<MyJobsPreloadResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection","500")
    }
}
