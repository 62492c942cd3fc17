/*
 * Delivers the result of a Retrofit call for a JobSeekerSubscribeJobCategoryResponse to the view
 * reached through a TownshipHolder. onFailure handles calls that got no response. onResponse
 * checks the HTTP result, then dispatches on the body's responseCode. At most one view call is
 * made per response, and the view must be non-null when it is made.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.JobSeekerSubscribeJobCategoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobSeekerSubscribeJobCategoryCallback(val presenter: TownshipHolder) :
    Callback<JobSeekerSubscribeJobCategoryResponse> {
    override fun onFailure(call: Call<JobSeekerSubscribeJobCategoryResponse>, t: Throwable) {
        // t is not examined; all failures produce the same message and code.
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<JobSeekerSubscribeJobCategoryResponse>,
        apiResponse: Response<JobSeekerSubscribeJobCategoryResponse>
    ) {
            // When this check fails, body() is never read: errorBody(), if non-null, is parsed for the message,
            // and a null errorBody() shows nothing.
            if (apiResponse.isSuccessful) {
                apiResponse.body()!!.let {
                    // "1001" and "-1" require a non-null responseMessage and pass responseCode on;
                    // other paths pass "500", and unmatched codes show apiResponse.raw().message.
                    when (it.responseCode) {
                        "1" -> {
                            // Code "1" passes the whole parsed body to onPaymentResponse.
                            presenter.view!!.onPaymentResponse(it)
                        }
                        "1000" -> {
                            try {
                                // Nothing is shown when error is null, or when an exception is
                                // thrown here, because the catch below discards it.
                                it.error?.let { errors ->
                                    if (errors.size > 0) {
                                        // Just the first error message is used, even when the list
                                        // holds several.
                                        presenter.view!!.showError(errors.get(0).errorMessage.toString(), "500")
                                    } else {
                                        // When the list is empty, responseMessage is shown; if it
                                        // is null, toString() yields "null".
                                        presenter.view!!.showError(
                                            it.responseMessage.toString(),
                                            "500"
                                        )
                                    }
                                }
                            } catch (ex: Exception) {}
                        }
                        "1001" -> presenter.view!!.onFailure(
                            it.responseMessage!!,
                            it.responseCode.toString()
                        )
                        "-1" -> presenter.view!!.showError(
                            it.responseMessage!!,
                            it.responseCode.toString()
                        )
                        else -> presenter.view!!.showError(apiResponse.raw().message, "500")
                    }
                }
            } else {
                // string() reads and consumes the error body before JsonCatchParser pulls a
                // message out of it.
                apiResponse.errorBody()?.let { presenter.view!!.showError(JsonCatchParser.getApiErrorJsonData(it.string()),
                    "500"
                ) }
            }
        }
}
