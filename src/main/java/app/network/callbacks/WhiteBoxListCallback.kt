/*
 * Maps a WhiteBoxListResponse onto the WhiteBoxListView held by a WhiteBoxListOwner. A successful
 * reply is routed by responseCode. Code "1001" calls onInvalidSession, which is the only place in
 * this set where that method is used. HTTP errors go through JsonCatchParser, and network failures
 * produce a fixed message.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.WhiteBoxListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uses the same code routing as the other callbacks and delivers code "1" to onWhiteBoxListLoaded.
 * holder.view must be set first.
 */
class WhiteBoxListCallback(val holder: WhiteBoxListOwner) : Callback<WhiteBoxListResponse> {

    override fun onResponse(call: Call<WhiteBoxListResponse>, response: Response<WhiteBoxListResponse>) {
        if (response.isSuccessful) {
            val responseBody = response.body()!!
            // "-1" and "1001" dereference responseMessage with !!, so those codes require a
            // message in the body.
            when (responseBody.responseCode) {
                "1" -> holder.view!!.onWhiteBoxListLoaded(responseBody)
                "1000" -> {
                    try {
                        // If error is null, the "1000" branch ends without calling the view.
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
                "1001" -> holder.view!!.onInvalidSession(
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
            // it.string() consumes the error body, so the parsed text is the only way it is used.
            response.errorBody()?.let {
                holder.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.string()),"500"
                )
            }
        }
    }

    /**
     * Every failure produces showError with the same message and "500".
     */
    override fun onFailure(call: Call<WhiteBoxListResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection","500")
    }
}
