/*
 * Handles the MyBlackBoxListResponse reply and reports through the BlackBoxController view that
 * BlackBoxListCallback also uses. Its branches match that class, except that code "1" calls
 * onMyBlackBoxList. Most outcomes end in showError, while "1001" goes to onInvalidSession.
 * controller.view must be non-null when any callback runs.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.MyBlackBoxListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyBlackBoxListCallback(private val controller: BlackBoxController) : Callback<MyBlackBoxListResponse> {
    override fun onFailure(call: Call<MyBlackBoxListResponse>, t: Throwable) {
        controller.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(call: Call<MyBlackBoxListResponse>, apiResponse: Response<MyBlackBoxListResponse>) {

        if (apiResponse.isSuccessful) {

            // !! throws when a successful response has no body.
            val response = apiResponse.body()!!
            when (response.responseCode) {

                "1" -> {
                    controller.view!!.onMyBlackBoxList(response)
                }

                "1000" -> {
                    try {
                        // A null error list makes no view call, a non-empty list shows its first
                        // errorMessage, and an empty list shows responseMessage. Any exception
                        // inside is caught and ignored.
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
                    controller.view!!.onInvalidSession(response.responseMessage!!, response.responseCode.toString())
                }

                else -> {
                    // apiResponse.message() is the HTTP status message, so unknown body codes do
                    // not show the body's own text.
                    controller.view!!.showError(apiResponse.message(), "500")
                }
            }


        } else {
            if (apiResponse.errorBody() != null) {
                val errorResponse = JsonCatchParser.getApiErrorJsonData(
                    apiResponse.errorBody()!!.string()
                )
                controller.view!!.showError(errorResponse, "500")
            }
        }
    }

}
