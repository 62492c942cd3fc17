/*
 * Routes a Retrofit reply for a page of seeker alerts to at most one method of viewModel.view,
 * chosen first by transport failure, then by HTTP status, then by responseCode; view must be set
 * before the reply arrives, because every branch dereferences it with !!.
 */
package viewmodels

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.SeekerAlertResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers a page of seeker alerts to SeekerAlertViewModel's view, which must be set first.
 */
class SeekerAlertObserver(val viewModel: SeekerAlertViewModel) : Callback<SeekerAlertResponse> {

    override fun onFailure(call: Call<SeekerAlertResponse>, t: Throwable) {
        // The throwable is not inspected, so every transport failure shows the same message with
        // code "500".
        viewModel.view!!.onError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(call: Call<SeekerAlertResponse>, apiResponse: Response<SeekerAlertResponse>) {
        if (apiResponse.isSuccessful) {
            apiResponse.body()!!.run {
                // For example, "1000" with a non-empty error list shows error[0].errorMessage and
                // otherwise falls back to responseMessage; an unknown code shows the HTTP reason
                // phrase.
                when (responseCode) {
                    "1" -> viewModel.view!!.onSeekerAlertLoaded(this)
                    "-1" -> viewModel.view!!.onError(responseMessage!!, responseCode.toString())
                    "1000" -> viewModel.view!!.onError(
                        if (error.isNullOrEmpty()) responseMessage.toString() else error!![0].errorMessage.toString(), "500")
                    "1001" -> viewModel.view!!.onFailure(responseMessage!!, responseCode.toString())
                    else -> viewModel.view!!.onError(apiResponse.raw().message, "500")
                }
            }
        } else {
            // A null errorBody calls no view method.
            apiResponse.errorBody()?.let {
                viewModel.view!!.onError(JsonCatchParser.getApiErrorJsonData(it.string()), "500")
            }
        }
    }
}
