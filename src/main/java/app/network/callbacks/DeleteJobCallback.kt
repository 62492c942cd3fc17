/*
 * Reports the server's answer to a job-deletion request to the host presenter's view. A 2xx reply
 * is dispatched on its string responseCode. Code "1" hands the EmptyResponse to showMyJobs, so the
 * view decides what to refresh. Other known codes show server text, while failed statuses and
 * transport errors show parsed or fixed messages tagged "500".
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.EmptyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteJobCallback(private val host: MyJobsPresenter) : Callback<EmptyResponse> {

    override fun onResponse(call: Call<EmptyResponse>, response: Response<EmptyResponse>) {
        host.apply {
            if (response.isSuccessful) {
                val homeResponse = response.body()!!
                when (homeResponse.responseCode) {
                    "1" -> {
                        // The reply is passed on as is, and no field of it is read on success.
                        view!!.showMyJobs(homeResponse)
                    }
                    "1001" -> {
                        // Both "1001" and "-1" need responseMessage to be non-null, or !! throws
                        // inside the callback. They differ only in showing a dialog versus an
                        // inline error.
                        view!!.showErrorDialog(
                            homeResponse.responseMessage!!,
                            homeResponse.responseCode.toString()
                        )
                    }
                    "-1" -> {
                        view!!.showError(
                            homeResponse.responseMessage!!,
                            homeResponse.responseCode.toString()
                        )
                    }
                    "1000" ->
                        try {
                            // Any exception thrown while the text is chosen is caught and dropped,
                            // which leaves the view unchanged.
                            if (homeResponse.error != null) {
                                if (homeResponse.error!!.size > 0) {
                                    view!!.showError(homeResponse.error!![0].errorMessage.toString(), "500")
                                } else {
                                    view!!.showError(homeResponse.responseMessage.toString(), "500")
                                }
                            }
                        } catch (ae: Exception) {

                        }
                    else -> {
                        view!!.showError(response.message(), "500")
                    }
                }
            } else {
                // Non-2xx replies that have no error body reach no view call.
                if (response.errorBody() != null)
                    view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }
        }
    }

    override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
        host.apply {
            // The throwable is ignored, so every transport failure shows this one message.
            view!!.showError("Please Check You Internet Connection", "500")
        }
    }
}
