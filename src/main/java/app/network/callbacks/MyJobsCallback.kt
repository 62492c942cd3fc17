/*
 * Maps the result of a Retrofit call for a MyJobsResponse onto the view of a MyJobsPresenter.
 * onFailure handles calls that got no response. onResponse checks the HTTP result, then branches
 * on the body's responseCode string. Every path calls the view at most once, so the view must be
 * non-null when the call finishes.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.MyJobsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyJobsCallback(val presenter: MyJobsPresenter) : Callback<MyJobsResponse> {
    override fun onFailure(call: Call<MyJobsResponse>, t: Throwable) {
        // t is not looked at; each failure yields the same fixed message.
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<MyJobsResponse>,
        apiResponse: Response<MyJobsResponse>
    ) {
            // When this check fails, body() is never read: errorBody(), if non-null, is parsed for the message,
            // and a null errorBody() shows nothing.
            if (apiResponse.isSuccessful) {
                apiResponse.body()!!.let {
                    // "1001" and "-1" require a non-null responseMessage and pass responseCode on;
                    // other paths pass "500", and unmatched codes show apiResponse.raw().message.
                    when (it.responseCode) {
                        "1" -> {
                            // Code "1" passes the entire parsed body to showMyJobs.
                            presenter.view!!.showMyJobs(it)
                        }
                        "1000" -> {
                            try {
                                // A null error list or a caught exception leaves this branch
                                // without any view call.
                                it.error?.let { errors ->
                                    if (errors.size > 0) {
                                        // Only the first error message is displayed, even if there
                                        // are several.
                                        presenter.view!!.showError(errors.get(0).errorMessage.toString(), "500")
                                    } else {
                                        // For an empty list, responseMessage is shown, and a null
                                        // one appears as "null".
                                        presenter.view!!.showError(
                                            it.responseMessage.toString(),
                                            "500"
                                        )
                                    }
                                }
                            } catch (ex: Exception) {}
                        }
                        "1001" -> presenter.view!!.showAlert(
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
                // string() consumes the error body; the message comes from JsonCatchParser, not
                // the raw text.
                apiResponse.errorBody()?.let { presenter.view!!.showError(JsonCatchParser.getApiErrorJsonData(it.string()),
                    "500"
                ) }
            }
        }
}
