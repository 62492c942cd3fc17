package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.MyJobsResponse
import pa.a0_2
import pa.b_2
import pa.d_2

class MyJobsCallback(val presenter: MyJobsPresenter) : d_2<MyJobsResponse> {
    /**
     * The Throwable is ignored; every failure shows one fixed connection message with code "500".
     */
    override fun a(call: b_2<MyJobsResponse>, t: Throwable) {
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun b(
        call: b_2<MyJobsResponse>,
        apiResponse: a0_2<MyJobsResponse>
    ) {
            // When this check fails, b is never read: c, if non-null, is parsed for the message,
            // and a null c shows nothing.
            if (androidx.activity.result.e_2.g(call, "call", apiResponse, "response")) {
                apiResponse.b!!.let {
                    // "1001" and "-1" require a non-null responseMessage and pass responseCode on;
                    // other paths pass "500", and unmatched codes show apiResponse.a.r.
                    when (it.responseCode) {
                        "1" -> {
                            presenter.view!!.showMyJobs(it)
                        }
                        "1000" -> {
                            try {
                                // A null error list shows nothing; an empty list falls back to
                                // responseMessage.
                                it.error?.let { errors ->
                                    if (errors.size > 0) {
                                        presenter.view!!.showError(errors.get(0).errorMessage.toString(), "500")
                                    } else {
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
                        else -> presenter.view!!.showError(apiResponse.a.r, "500")
                    }
                }
            } else {
                apiResponse.c?.let { presenter.view!!.showError(JsonCatchParser.getApiErrorJsonData(it.h()),
                    "500"
                ) }
            }
        }
}
