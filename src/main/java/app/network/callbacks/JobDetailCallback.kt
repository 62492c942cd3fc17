/*
 * Routes the result of a job-detail request to the JobDetailView held by a JobDetailPresenter.
 * Each path ends in at most one view call: a transport failure, a non-2xx reply, or a dispatch on
 * the responseCode of a 2xx body. Every path reads presenter.view with !!, so that view must be
 * set before Retrofit calls back.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.JobDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobDetailCallback(val presenter: JobDetailPresenter) : Callback<JobDetailResponse> {

    override fun onFailure(call: Call<JobDetailResponse>, t: Throwable) {
        // Retrofit calls this when no HTTP reply was received or its handling threw. The throwable
        // is not shown; a fixed text goes out with code "500".
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<JobDetailResponse>,
        apiResponse: Response<JobDetailResponse>
    ) {
        // isSuccessful covers HTTP 200–299, and only then is body() used, with !! assuming it is
        // non-null.
        if (apiResponse.isSuccessful) {
            // successful http request
            apiResponse.body()!!.run {
                // An unlisted code such as "2" falls to else, which shows the HTTP reason phrase
                // from raw(), e.g. "OK" for a 200.
                when (responseCode) {
                    "1" -> {
                        presenter.view!!.showJobDetail(this)
                    }
                    "-1" -> {
                        presenter.view!!.showError(this.responseMessage!!, this.responseCode.toString())
                    }
                    "1000" -> {
                        // Nothing is shown when error is null. A non-empty list shows only
                        // error[0], e.g. two errors show one.
                        try {
                            if (this.error != null) {
                                if (this.error!!.size > 0) {
                                    presenter.view!!.showError(this.error!![0].errorMessage.toString(), "500")
                                } else {
                                    presenter.view!!.showError(this.responseMessage.toString(), "500")
                                }
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    "1001" -> presenter.view!!.showMessage(this.responseMessage!!,this.responseCode.toString())
                    else -> presenter.view!!.showError(apiResponse.raw().message, "500")
                }
            }
        } else {
            // string() reads the error body once. The parsed text is shown with "500" whatever the
            // real status, so a 404 also reports "500".
            apiResponse.errorBody()?.let {
                presenter.view!!.showError(JsonCatchParser.getApiErrorJsonData(it.string()), "500")
            }
        }
    }
}
