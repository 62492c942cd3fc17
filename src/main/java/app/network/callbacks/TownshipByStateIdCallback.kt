package app.network.callbacks

import androidx.activity.result.e_2
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse
import pa.a0_2
import pa.b_2
import pa.d_2

/**
 * Feeds township results to MyCvPresenter's view. presenter.view must be non-null before any reply
 * arrives, since every path uses !!.
 */
class TownshipByStateIdCallback(val presenter: MyCvPresenter) : d_2<TownshipByStateIdResponse> {

    override fun a(call: b_2<TownshipByStateIdResponse>, t: Throwable) {
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun b(
        call: b_2<TownshipByStateIdResponse>,
        apiResponse: a0_2<TownshipByStateIdResponse>
    ) {
        if (e_2.g(call, "call", apiResponse, "response")) {
            // successful http request
            apiResponse.b!!.run {
                // "-1" and "1001" pass the server's responseCode through; all other errors report
                // "500".
                when (responseCode) {
                    "1" -> presenter.view!!.showTownships(this)
                    "-1" -> presenter.view!!.showError(
                        this.responseMessage!!,
                        this.responseCode.toString()
                    )
                    "1000" -> {
                        try {
                            // Only the first entry of a non-empty error list is shown; a null list
                            // shows nothing.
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
            // If c is null the view receives no notice at all.
            apiResponse.c?.let {
                presenter.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.h()),
                    "500"
                )
            }
        }
    }
}
