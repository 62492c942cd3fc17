/*
 * Feeds the reply to a CV preload request into the host presenter's view. Successful HTTP replies
 * are sorted by the body's responseCode. Code "1" delivers the data through onPreloadLoaded,
 * "1001" opens an error dialog, "-1" and "1000" show inline errors, and any other code shows the
 * HTTP reason phrase. Failed statuses show text parsed from the error body, and network failures
 * show a fixed message.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreloadMyCvCallback(private val host: MyCvPresenter) : Callback<PreloadMyCVResponse> {
    override fun onResponse(call: Call<PreloadMyCVResponse>, response: Response<PreloadMyCVResponse>) {
        host.apply {
            if (response.isSuccessful) {
                // With !! here, an empty 2xx body throws inside the callback.
                val cvResponse = response.body()!!
                when (cvResponse.responseCode) {
                    "1" -> {
                        view!!.onPreloadLoaded(cvResponse)
                    }
                    "1001" -> {
                        view!!.showErrorDialog(
                            cvResponse.responseMessage!!,
                            cvResponse.responseCode.toString()
                        )
                    }
                    "-1" -> {
                        // Only "1001" and "-1" pass the server's own code to the view; every other
                        // error path passes "500".
                        view!!.showError(
                            cvResponse.responseMessage!!,
                            cvResponse.responseCode.toString()
                        )
                    }
                    "1000" ->
                        try {
                            // A "1000" reply whose error is null calls no view method.
                            if (cvResponse.error != null) {
                                if (cvResponse.error!!.size > 0) {
                                    view!!.showError(cvResponse.error!![0].errorMessage.toString(), "500")
                                } else {
                                    view!!.showError(cvResponse.responseMessage.toString(), "500")
                                }
                            }
                        } catch (ae: Exception) {

                        }
                    else -> {
                        // The reason phrase comes from the HTTP status line, so a 200 with an
                        // unknown code may show only "OK".
                        view!!.showError(response.message(), "500")
                    }
                }
            } else {
                // Without an error body, a failed status produces no feedback at all.
                if (response.errorBody() != null)
                    view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }
        }
    }

    override fun onFailure(call: Call<PreloadMyCVResponse>, t: Throwable) {
        host.apply {
            // The same text is used for every Throwable.
            view!!.showError("Please Check You Internet Connection", "500")
        }
    }
}
