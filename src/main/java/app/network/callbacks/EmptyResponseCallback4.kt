/*
 * Handles an EmptyResponse request for the ResponseView in an EmptyResponseHolder and matches
 * EmptyResponseAltCallback branch for branch, except that code "1" calls showEmptyResponse instead
 * of showEmptyResponseData. onFailure covers requests with no HTTP response. onResponse switches
 * on the body's string responseCode, and reads the error body when the status is not successful.
 * The holder's view is dereferenced with !! at callback time, so it must be assigned before the
 * response arrives.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.EmptyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmptyResponseCallback4(val holder: EmptyResponseHolder) :
    Callback<EmptyResponse> {

    override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<EmptyResponse>,
        response: Response<EmptyResponse>
    ) {
        if (response.isSuccessful && response.body() != null) {
            val responseDate: EmptyResponse = response.body()!!
            when (responseDate.responseCode) {
                "1" -> {
                    holder.view!!.showEmptyResponse(responseDate)
                }

                "-1" -> {
                    holder.view!!.showError(
                        responseDate.responseMessage!!,
                        responseDate.responseCode.toString()
                    )
                }

                "1000" -> {
                    // Exceptions in this branch are caught and dropped, so no further view call
                    // follows; a null error list also shows nothing.
                    try {
                        if (responseDate.error != null) {
                            if (responseDate.error!!.isNotEmpty()) {
                                holder.view!!.showError(
                                    responseDate.error!![0].errorMessage.toString(),
                                    "500"
                                )
                            } else {
                                holder.view!!.showError(responseDate.responseMessage.toString(), "500")
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                "1001" -> {
                    holder.view!!.showRetryError(
                        responseDate.responseMessage!!,
                        responseDate.responseCode.toString()
                    )
                }

                else -> {
                    holder.view!!.showError(response.raw().message, "500")
                }
            }


        } else if (response.errorBody() != null) {
            // string() consumes the stream, so the body is read only once before JsonCatchParser
            // extracts a message.
            val errorDate = response.errorBody()!!.string()
            holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(errorDate), "500")
        }
    }
}
