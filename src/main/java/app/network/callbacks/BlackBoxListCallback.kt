/*
 * Turns the result of a black box list request into one call on the controller's view. onFailure
 * covers requests that got no HTTP response. onResponse splits on HTTP success, then matches the
 * body's responseCode string to pick a view method and the code passed along. The view must be set
 * before the call completes, because every branch dereferences it with !!.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.BlackBoxListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlackBoxListCallback(private val controller: BlackBoxController) : Callback<BlackBoxListResponse> {
    override fun onFailure(call: Call<BlackBoxListResponse>, t: Throwable) {
        controller.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(call: Call<BlackBoxListResponse>, apiResponse: Response<BlackBoxListResponse>) {

        if (apiResponse.isSuccessful) {

            // A successful response must carry a body; !! throws if it is null.
            val response = apiResponse.body()!!
            when (response.responseCode) {

                "1" -> {
                    controller.view!!.onBlackBoxListLoaded(response)
                }

                "1000" -> {
                    try {
                        // With a null error list the view gets no call. Otherwise the first
                        // entry's message is shown, or responseMessage when the list is empty.
                        if (response.error != null) {
                            if (response.error!!.size > 0) {
                                controller.view!!.showError(response.error!![0].errorMessage.toString(), "500")
                            } else {
                                controller.view!!.showError(response.responseMessage.toString(), "500")
                            }
                        }
                    } catch (e: Exception) {
                        // ignored
                    }
                }

                "-1" -> {
                    controller.view!!.showError(response.responseMessage!!, response.responseCode.toString())
                }

                "1001" -> {
                    // "1001" goes to onInvalidSession, not to showError.
                    controller.view!!.onInvalidSession(response.responseMessage!!, response.responseCode.toString())
                }

                else -> {
                    // Codes not listed above show the HTTP status message, not the body's text.
                    controller.view!!.showError(apiResponse.message(), "500")
                }
            }


        } else {
            // string() reads the error body once; without an error body nothing is shown.
            if (apiResponse.errorBody() != null) {
                val errorResponse = JsonCatchParser.getApiErrorJsonData(
                    apiResponse.errorBody()!!.string()
                )
                controller.view!!.showError(errorResponse, "500")
            }
        }
    }

}
