/*
 * Forwards a state-and-township lookup result to StateAndTownshipController's view, which must be
 * non-null when Retrofit calls back. Code "1" passes the whole body to showStateAndTownship, and
 * "1001" passes its responseMessage to showMessage. The rest go to showError, the "1000" case only
 * when an error list is present, with code "500" except for body code "-1", which is forwarded as
 * is. HTTP error statuses show the text JsonCatchParser extracts from the error body.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.StateAndTownshipResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StateAndTownshipCallback(private val controller: StateAndTownshipController) : Callback<StateAndTownshipResponse> {
    override fun onFailure(call: Call<StateAndTownshipResponse>, t: Throwable) {
        controller.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(call: Call<StateAndTownshipResponse>, apiResponse: Response<StateAndTownshipResponse>) {

        if (apiResponse.isSuccessful) {

            // A successful response without a body makes !! throw.
            val response = apiResponse.body()!!
            when (response.responseCode) {

                "1" -> {
                    controller.view!!.showStateAndTownship(response)
                }

                "1000" -> {
                    try {
                        if (response.error != null) {
                            // Example: errors [e0, e1] show e0's message, and errors [] show
                            // responseMessage.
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
                    controller.view!!.showMessage(response.responseMessage!!, response.responseCode.toString())
                }

                else -> {
                    // Shows the HTTP status message for any unlisted code.
                    controller.view!!.showError(apiResponse.message(), "500")
                }
            }


        } else {
            if (apiResponse.errorBody() != null) {
                // string() consumes the error body, so it is read just once.
                val errorResponse = JsonCatchParser.getApiErrorJsonData(
                    apiResponse.errorBody()!!.string()
                )
                controller.view!!.showError(errorResponse, "500")
            }
        }
    }

}
