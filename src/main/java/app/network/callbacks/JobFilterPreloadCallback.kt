/*
 * Delivers the outcome of a job-filter preload request to the view of an AgencyViewModel. A 2xx
 * body is dispatched on its responseCode. A non-2xx reply is shown through its parsed error body,
 * and a transport failure gets a fixed message. Every path reads presenter.view with !!, so the
 * view must be assigned before the call completes. Unlike JobDetailCallback, code "1001" goes to
 * the view's onFailure rather than showMessage.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.JobFilterPreloadResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobFilterPreloadCallback(val presenter: AgencyViewModel) :
    Callback<JobFilterPreloadResponse> {

    override fun onFailure(call: Call<JobFilterPreloadResponse>, t: Throwable) {
        // Called when no usable HTTP reply arrived. The throwable t is not shown, only a fixed
        // text with code "500".
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<JobFilterPreloadResponse>,
        apiResponse: Response<JobFilterPreloadResponse>
    ) {
        // Only HTTP 2xx reaches the code switch, and body() is forced non-null here.
        if (apiResponse.isSuccessful) {
            // successful http request
            apiResponse.body()!!.run {
                // "1" hands the full response to onPreloadResponse; "-1" and "1001" keep the
                // server's responseCode, and other codes report "500".
                when (responseCode) {
                    "1" -> presenter.view!!.onPreloadResponse(this)
                    "-1" -> presenter.view!!.showError(
                        this.responseMessage!!,
                        this.responseCode.toString()
                    )
                    "1000" -> {
                        // A null error shows nothing, and a non-empty list reports only error[0].
                        // An empty list falls back to responseMessage.toString(), which turns a
                        // null message into the text "null".
                        try {
                            if (this.error != null) {
                                if (this.error!!.size > 0) {
                                    presenter.view!!.showError(
                                        this.error!![0].errorMessage.toString(),
                                        "500"
                                    )
                                } else {
                                    presenter.view!!.showError(this.responseMessage.toString(), "500")
                                }
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    "1001" -> presenter.view!!.onFailure(
                        this.responseMessage!!,
                        this.responseCode.toString()
                    )
                    else -> presenter.view!!.showError(apiResponse.raw().message, "500")
                }
            }
        } else {
            // A null errorBody() means the view hears nothing. Otherwise the parsed text is shown
            // with "500" regardless of the HTTP status.
            apiResponse.errorBody()?.let {
                presenter.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.string()),
                    "500"
                )
            }
        }
    }
}
