package app.network.callbacks

import androidx.activity.result.e_2
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse
import pa.a0_2
import pa.b_2
import pa.d_2

/**
 * Same township handling as TownshipByStateIdCallback, but reports to ProfilePresenter's view,
 * which must be set before a reply arrives.
 */
class ProfileTownshipCallback(val presenter: ProfilePresenter) :
    d_2<TownshipByStateIdResponse> {

    override fun a(call: b_2<TownshipByStateIdResponse>, t: Throwable) {
        // Fixed text and code "500" regardless of which Throwable arrives.
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun b(
        call: b_2<TownshipByStateIdResponse>,
        apiResponse: a0_2<TownshipByStateIdResponse>
    ) {
        if (e_2.g(call, "call", apiResponse, "response")) {
            // successful http request
            apiResponse.b!!.run {
                // The whole response goes to showTownships on "1"; "-1" and "1001" forward the
                // server's code, and every other error uses "500".
                when (responseCode) {
                    "1" -> presenter.view!!.showTownships(this)
                    "-1" -> presenter.view!!.showError(
                        this.responseMessage!!,
                        this.responseCode.toString()
                    )
                    "1000" -> {
                        try {
                            // A null error list shows nothing; an empty list shows responseMessage
                            // instead.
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
            // With a null c the view gets no error.
            apiResponse.c?.let {
                presenter.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.h()),
                    "500"
                )
            }
        }
    }
}
