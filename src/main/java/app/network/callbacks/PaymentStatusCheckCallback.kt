/*
 * Passes the result of a payment status check to the StateHolder's view. Retrofit calls one of the
 * two methods per request: onFailure when no HTTP response was obtained, onResponse otherwise.
 * Successful HTTP responses are dispatched on responseCode, with "1" handing the body to
 * showPaymentStatus and "1001" going to showMessage. HTTP error statuses are reduced to a string
 * by JsonCatchParser. controller.view must be set before completion, because each branch applies
 * !!.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.PaymentStatusCheckResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentStatusCheckCallback(private val controller: StateHolder) : Callback<PaymentStatusCheckResponse> {
    override fun onFailure(call: Call<PaymentStatusCheckResponse>, t: Throwable) {
        controller.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(call: Call<PaymentStatusCheckResponse>, apiResponse: Response<PaymentStatusCheckResponse>) {

        if (apiResponse.isSuccessful) {

            // !! requires a body on HTTP success.
            val response = apiResponse.body()!!
            when (response.responseCode) {

                "1" -> {
                    controller.view!!.showPaymentStatus(response)
                }

                "1000" -> {
                    try {
                        // A null error list leaves the view untouched. Otherwise the first error's
                        // message is shown, or responseMessage if the list is empty.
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
                    controller.view!!.showMessage(response.responseMessage!!, response.responseCode.toString())
                }

                else -> {
                    controller.view!!.showError(apiResponse.message(), "500")
                }
            }


        } else {
            // A missing error body means the view is not notified.
            if (apiResponse.errorBody() != null) {
                val errorResponse = JsonCatchParser.getApiErrorJsonData(
                    apiResponse.errorBody()!!.string()
                )
                controller.view!!.showError(errorResponse, "500")
            }
        }
    }

}
