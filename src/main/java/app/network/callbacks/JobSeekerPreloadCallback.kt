/*
 * Delivers job-seeker preload data to a JobSeekerHolder's view. On a 2xx reply the string
 * responseCode picks the view method: "1" passes the body to onPreloadLoaded, "1001" goes to the
 * view's onFailure with the server message, and the rest show errors. HTTP errors with an error
 * body and transport failures both end in showError with "500".
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.JobSeekerPreloadResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Any JobSeekerHolder works here, since only its view is used.
 */
class JobSeekerPreloadCallback(private val presenter: JobSeekerHolder) :
    Callback<JobSeekerPreloadResponse> {
    override fun onResponse(
        call: Call<JobSeekerPreloadResponse>,
        response: Response<JobSeekerPreloadResponse>
    ) {
        if (response.isSuccessful) {
            val res = response.body()!!
            // Trace: responseCode "1001" with message m calls view.onFailure(m, "1001"); that is
            // the view's method, not this callback's onFailure.
            when (res.responseCode) {
                "1" -> presenter.view!!.onPreloadLoaded(res)
                "-1" -> presenter.view!!.showError(
                    res.responseMessage!!,
                    res.responseCode.toString()
                )
                "1000" -> try {
                    // If error is null nothing is reported for 1000; an empty list falls back to
                    // responseMessage.
                    if (res.error != null) {
                        if (res.error!!.isNotEmpty())
                            presenter.view!!.showError(res.error!![0].errorMessage.toString(), "500")
                        else
                            presenter.view!!.showError(res.responseMessage.toString(), "500")
                    }
                } catch (jse: Exception) {
                }
                "1001" -> presenter.view!!.onFailure(
                    res.responseMessage!!,
                    res.responseCode.toString()
                )
                else -> presenter.view!!.showError(response.message(), "500")
            }
        } else if (null != response.errorBody()) {
            presenter.view!!.showError(
                JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),
                "500"
            )
        }
    }

    override fun onFailure(call: Call<JobSeekerPreloadResponse>, t: Throwable) {
        // t is not used, so every transport failure shows the same text.
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }
}
