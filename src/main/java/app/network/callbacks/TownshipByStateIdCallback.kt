/*
 * Handles the reply to a townships-by-state request for a MyCvPresenter and forwards it to that
 * presenter's MyCvView. "1" hands the whole response to onTownshipsLoaded. "-1" and "1001" keep
 * the server's code, with "1001" shown as a dialog, and other failures use "500". presenter.view
 * is read with !! on each path, so it must be assigned before Retrofit calls back.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TownshipByStateIdCallback(val presenter: MyCvPresenter) : Callback<TownshipByStateIdResponse> {

    override fun onFailure(call: Call<TownshipByStateIdResponse>, t: Throwable) {
        // No HTTP reply was obtained. The throwable is dropped and a fixed text is shown with
        // "500".
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<TownshipByStateIdResponse>,
        apiResponse: Response<TownshipByStateIdResponse>
    ) {
        // Only HTTP 200–299 replies are parsed, and body() is assumed non-null.
        if (apiResponse.isSuccessful) {
            // successful http request
            apiResponse.body()!!.run {
                // An unlisted code such as "0" falls to else and shows raw().message, the HTTP
                // reason phrase.
                when (responseCode) {
                    "1" -> presenter.view!!.onTownshipsLoaded(this)
                    "-1" -> presenter.view!!.showError(
                        this.responseMessage!!,
                        this.responseCode.toString()
                    )
                    "1000" -> {
                        // A null error shows nothing, and a non-empty list shows only its first
                        // entry. An empty list shows responseMessage.toString(), which yields
                        // "null" for a missing message.
                        try {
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
                    "1001" -> presenter.view!!.showErrorDialog(
                        this.responseMessage!!,
                        this.responseCode.toString()
                    )
                    else -> presenter.view!!.showError(apiResponse.raw().message, "500")
                }
            }
        } else {
            // If errorBody() is null the view receives no notice at all.
            apiResponse.errorBody()?.let {
                // The error body is read once and parsed. It is reported with "500" even if the
                // server sent, for example, 400.
                presenter.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.string()),
                    "500"
                )
            }
        }
    }
}
