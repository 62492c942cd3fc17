/*
 * Registers a user by sending a RegisterRequest through ApiClient's service and handling the reply
 * in an anonymous Retrofit callback. The callback reads this presenter's view property each time
 * it reports. Whatever view is set at completion therefore gets the result, and it must be
 * non-null then. Its branching on the HTTP result and responseCode matches OtpSendCallback, which
 * reports to the same RegisterView.
 */
package app.network.callbacks

import app.network.ApiClient
import com.solsavan.ojfm.networks.requests.RegisterRequest
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.RegisterResponse
import views.RegisterView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterPresenter : BaseViewModel() {
    /**
     * Set from outside; both register() and OtpSendCallback report to it.
     */
    var view: RegisterView? = null
    fun register(
        request: RegisterRequest
    ) {
        // enqueue returns at once; the callback runs when the call completes, so register() itself
        // reports nothing.
        ApiClient.getService().registerWithOtp(request)
            .enqueue(object : Callback<RegisterResponse> {
                override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
                    // The Throwable is dropped; any failure gives the same fixed text.
                    view!!.onError("Please Check You Internet Connection", "500")
                }

                override fun onResponse(
                    call: Call<RegisterResponse>,
                    apiResponse: Response<RegisterResponse>
                ) {
                    // When this check fails, body() is never read: errorBody(), if non-null, is parsed for the
                    // message, and a null errorBody() shows nothing.
                    if (apiResponse.isSuccessful) {
                        apiResponse.body()!!.let {
                            // "1001" and "-1" require a non-null responseMessage and pass
                            // responseCode on; other paths pass "500", and unmatched codes show
                            // apiResponse.raw().message.
                            when (it.responseCode) {
                                "1" -> {
                                    // Code "1" passes the full RegisterResponse to
                                    // onRegisterSuccess.
                                    view!!.onRegisterSuccess(it)
                                }
                                "1000" -> {
                                    try {
                                        // A null error list or a caught exception ends this branch
                                        // without any view call.
                                        it.error?.let { errors ->
                                            if (errors.size > 0) {
                                                // Only the first of several error messages is
                                                // reported.
                                                view!!.onError(errors.get(0).errorMessage.toString(), "500")
                                            } else {
                                                // With an empty list, a null responseMessage appears
                                                // as the text "null".
                                                view!!.onError(
                                                    it.responseMessage.toString(),
                                                    "500"
                                                )
                                            }
                                        }
                                    } catch (ex: Exception) {}
                                }
                                "1001" -> view!!.onRegisterFailure(
                                    it.responseMessage!!,
                                    it.responseCode.toString()
                                )
                                "-1" -> view!!.onError(
                                    it.responseMessage!!,
                                    it.responseCode.toString()
                                )
                                else -> view!!.onError(apiResponse.raw().message, "500")
                            }
                        }
                    } else {
                        // The error body is consumed by string(); JsonCatchParser's result, not
                        // the raw body, reaches onError.
                        apiResponse.errorBody()?.let { view!!.onError(JsonCatchParser.getApiErrorJsonData(it.string()),
                            "500"
                        ) }
                    }
                }

            })
    }


}
