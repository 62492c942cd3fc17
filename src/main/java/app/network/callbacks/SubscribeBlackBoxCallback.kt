/*
 * Delivers the result of a subscribe request to the SubscribeView held by a SubscribeHolder.
 * onFailure handles requests with no HTTP response. onResponse dispatches on the body's string
 * responseCode, sending "1" to onSubscribeResponse and "1001" to showRetryError. It also parses
 * the error body of a non-2xx response through JsonCatchParser. holder.view is dereferenced with
 * !! when a callback runs, so it must be set by then.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.SubscribeBlackBoxResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscribeBlackBoxCallback(val holder: SubscribeHolder) :
    Callback<SubscribeBlackBoxResponse> {

    override fun onFailure(call: Call<SubscribeBlackBoxResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<SubscribeBlackBoxResponse>,
        response: Response<SubscribeBlackBoxResponse>
    ) {
        // A 2xx with a null body, or a non-2xx without an error body, calls no view method.
        if (response.isSuccessful && response.body() != null) {
            val responseDate: SubscribeBlackBoxResponse = response.body()!!
            when (responseDate.responseCode) {
                "1" -> {
                    holder.view!!.onSubscribeResponse(responseDate)
                }

                "-1" -> {
                    // Only "-1" and "1001" forward their own code; every other error path passes
                    // "500".
                    holder.view!!.showError(responseDate.responseMessage!!, responseDate.responseCode.toString())
                }

                "1000" -> {
                    try {
                        if (responseDate.error != null) {
                            if (responseDate.error!!.isNotEmpty()) {
                                holder.view!!.showError(
                                    responseDate.error!![0].errorMessage.toString(),
                                    "500"
                                )
                            } else {
                                holder.view!!.showError(
                                    responseDate.responseMessage.toString(),
                                    "500"
                                )
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                "1001" -> {
                    holder.view!!.showRetryError(responseDate.responseMessage!!, responseDate.responseCode.toString())
                }

                else -> {
                    // Unknown codes show the raw response's HTTP reason phrase.
                    holder.view!!.showError(response.raw().message, "500")
                }
            }
        } else if (response.errorBody() != null) {
            val errorDate = response.errorBody()!!.string()
            holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(errorDate), "500")
        }
    }
}
