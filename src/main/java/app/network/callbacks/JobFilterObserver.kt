/*
 * Turns each filtered job list reply into one call on the AgencyViewModel's view: code "1"
 * delivers the page and "1001" calls onFailure. Transport failures, error bodies and unknown codes
 * report "500".
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.JobWithFilterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers a page of the filtered job list to AgencyViewModel's view, which must be set first.
 */
class JobFilterObserver(val presenter: AgencyViewModel) : Callback<JobWithFilterResponse> {

    /**
     * Every failure gets this fixed text, whatever the Throwable.
     */
    override fun onFailure(call: Call<JobWithFilterResponse>, t: Throwable) {
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(call: Call<JobWithFilterResponse>, apiResponse: Response<JobWithFilterResponse>) {
        if (apiResponse.isSuccessful) {
            // run makes the body the receiver for the fields below; a 2xx reply without a body
            // throws here.
            apiResponse.body()!!.run {
                // For "1000", a null or empty error list falls back to responseMessage; otherwise
                // the first error's message is shown.
                when (responseCode) {
                    "1" -> presenter.view!!.onJobsResponse(this)
                    "-1" -> presenter.view!!.showError(responseMessage!!, responseCode.toString())
                    "1000" -> presenter.view!!.showError(
                        if (error.isNullOrEmpty()) responseMessage.toString() else error!![0].errorMessage.toString(), "500")
                    "1001" -> presenter.view!!.onFailure(responseMessage!!, responseCode.toString())
                    else -> presenter.view!!.showError(apiResponse.raw().message, "500")
                }
            }
        } else {
            // A non-2xx reply without an error body shows nothing; string() consumes the body, so
            // it is read once.
            apiResponse.errorBody()?.let {
                presenter.view!!.showError(JsonCatchParser.getApiErrorJsonData(it.string()), "500")
            }
        }
    }
}
