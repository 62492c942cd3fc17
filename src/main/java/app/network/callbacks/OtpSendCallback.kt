/*
 * Routes the result of a Retrofit call returning an EmptyResponse to the RegisterView held by a
 * RegisterPresenter, so it reports to the same view as RegisterPresenter.register. Errors go to
 * onError rather than showError. Code "1" calls onResendOtp, and code "1001" calls the same
 * onRegisterFailure used for registration replies. At most one view call is made per result.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.EmptyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpSendCallback(val presenter: RegisterPresenter) : Callback<EmptyResponse> {
    override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
        // The Throwable is ignored; any failure reports the same text and code.
        presenter.view!!.onError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<EmptyResponse>,
        apiResponse: Response<EmptyResponse>
    ) {
            // When this check fails, body() is never read: errorBody(), if non-null, is parsed for the message,
            // and a null errorBody() shows nothing.
            if (apiResponse.isSuccessful) {
                apiResponse.body()!!.let {
                    // "1001" and "-1" require a non-null responseMessage and pass responseCode on;
                    // other paths pass "500", and unmatched codes show apiResponse.raw().message.
                    when (it.responseCode) {
                        "1" -> {
                            presenter.view!!.onResendOtp(it)
                        }
                        "1000" -> {
                            try {
                                // A null error list, or an exception swallowed by the catch below,
                                // ends this branch with no view call.
                                it.error?.let { errors ->
                                    if (errors.size > 0) {
                                        // Only the first error message reaches onError.
                                        presenter.view!!.onError(errors.get(0).errorMessage.toString(), "500")
                                    } else {
                                        // An empty list shows responseMessage instead, as "null"
                                        // when it is null.
                                        presenter.view!!.onError(
                                            it.responseMessage.toString(),
                                            "500"
                                        )
                                    }
                                }
                            } catch (ex: Exception) {}
                        }
                        "1001" -> presenter.view!!.onRegisterFailure(
                            it.responseMessage!!,
                            it.responseCode.toString()
                        )
                        "-1" -> presenter.view!!.onError(
                            it.responseMessage!!,
                            it.responseCode.toString()
                        )
                        else -> presenter.view!!.onError(apiResponse.raw().message, "500")
                    }
                }
            } else {
                // string() consumes the error body before JsonCatchParser extracts the message.
                apiResponse.errorBody()?.let { presenter.view!!.onError(JsonCatchParser.getApiErrorJsonData(it.string()),
                    "500"
                ) }
            }
        }
}
