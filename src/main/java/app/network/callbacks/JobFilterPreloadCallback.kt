package app.network.callbacks

import androidx.activity.result.e_2
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.JobFilterPreloadResponse
import pa.a0_2
import pa.b_2
import pa.d_2

/**
 * Delivers job filter preload data to AgencyViewModel's view. presenter.view must be non-null
 * before any reply, as every path uses !!.
 */
class JobFilterPreloadCallback(val presenter: AgencyViewModel) :
    d_2<JobFilterPreloadResponse> {

    override fun a(call: b_2<JobFilterPreloadResponse>, t: Throwable) {
        // Every Throwable produces the same connection message and code "500".
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun b(
        call: b_2<JobFilterPreloadResponse>,
        apiResponse: a0_2<JobFilterPreloadResponse>
    ) {
        if (e_2.g(call, "call", apiResponse, "response")) {
            // successful http request
            apiResponse.b!!.run {
                // "1" hands the full response to showFilterPreload; "-1" and "1001" keep the
                // server's responseCode, and other codes report "500".
                when (responseCode) {
                    "1" -> presenter.view!!.showFilterPreload(this)
                    "-1" -> presenter.view!!.showError(
                        this.responseMessage!!,
                        this.responseCode.toString()
                    )
                    "1000" -> {
                        try {
                            // Only error[0] is shown from a non-empty list; a null list leaves the
                            // view untouched.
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
                    "1001" -> presenter.view!!.showMessage(
                        this.responseMessage!!,
                        this.responseCode.toString()
                    )
                    else -> presenter.view!!.showError(apiResponse.a.r, "500")
                }
            }
        } else {
            apiResponse.c?.let {
                presenter.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.h()),
                    "500"
                )
            }
        }
    }
}
