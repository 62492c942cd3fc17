/*
 * Routes the result of a request returning EmptyResponse to the ResponseView held by an
 * EmptyResponseHolder. Transport failures go to showError with a fixed message. For an HTTP
 * response, onResponse selects the view method from the body's string responseCode, using
 * showEmptyResponseData on "1". Non-2xx responses with an error body are reduced to a message by
 * JsonCatchParser. Every view call needs holder.view set when the callback runs, or !! throws.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.EmptyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmptyResponseAltCallback(val holder: EmptyResponseHolder) :
    Callback<EmptyResponse> {

    override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<EmptyResponse>,
        response: Response<EmptyResponse>
    ) {
        if (response.isSuccessful && response.body() != null) {
            val emptyData = response.body()!!
            // Only "-1" and "1001" pass their own code to the view; "1000" and unknown codes are
            // reported with the fixed code "500".
            when (emptyData.responseCode) {
                "1" -> {
                    holder.view!!.showEmptyResponseData(emptyData)
                }

                "-1" -> {
                    holder.view!!.showError(
                        emptyData.responseMessage!!,
                        emptyData.responseCode.toString()
                    )
                }

                "1000" -> {
                    try {
                        if (emptyData.error != null) {
                            if (emptyData.error!!.isNotEmpty()) {
                                holder.view!!.showError(
                                    emptyData.error!![0].errorMessage.toString(),
                                    "500"
                                )
                            } else {
                                holder.view!!.showError(emptyData.responseMessage.toString(), "500")
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                "1001" -> {
                    holder.view!!.showRetryError(
                        emptyData.responseMessage!!,
                        emptyData.responseCode.toString()
                    )
                }

                else -> {
                    // For an unrecognised code, the text shown is the HTTP reason phrase of the
                    // raw response, not a body field.
                    holder.view!!.showError(response.raw().message, "500")
                }
            }


        } else if (response.errorBody() != null) {
            val errorDate = response.errorBody()!!.string()
            holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(errorDate), "500")
        }
    }
}
