/*
 * Passes the reply to a townships-by-state request to the ProfileView of a ProfilePresenter. A
 * transport failure, a non-2xx reply, or a responseCode in a 2xx body maps to one view method or
 * to none. presenter.view is read with !! on every path, so it must be set before the request
 * completes. The branching matches TownshipByStateIdCallback, except that "1001" goes to
 * showMessage rather than showErrorDialog.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileTownshipCallback(val presenter: ProfilePresenter) :
    Callback<TownshipByStateIdResponse> {

    override fun onFailure(call: Call<TownshipByStateIdResponse>, t: Throwable) {
        // t is not shown; the fixed text goes out with code "500".
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<TownshipByStateIdResponse>,
        apiResponse: Response<TownshipByStateIdResponse>
    ) {
        // isSuccessful means HTTP 200–299, and body() is forced non-null.
        if (apiResponse.isSuccessful) {
            // successful http request
            apiResponse.body()!!.run {
                // The whole response goes to onTownshipsLoaded on "1"; "-1" and "1001" forward the
                // server's code, and every other error uses "500".
                when (responseCode) {
                    "1" -> presenter.view!!.onTownshipsLoaded(this)
                    "-1" -> presenter.view!!.showError(
                        this.responseMessage!!,
                        this.responseCode.toString()
                    )
                    "1000" -> {
                        // A null error means no view call. An empty list shows responseMessage,
                        // with null printed as "null". Otherwise only error[0].errorMessage is
                        // shown, e.g. three errors show one.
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
                    "1001" -> presenter.view!!.showMessage(
                        this.responseMessage!!,
                        this.responseCode.toString()
                    )
                    else -> presenter.view!!.showError(apiResponse.raw().message, "500")
                }
            }
        } else {
            // With a null errorBody() the view gets no error.
            apiResponse.errorBody()?.let {
                // string() consumes the body. The parsed text is shown with "500" whatever the
                // actual status.
                presenter.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.string()),
                    "500"
                )
            }
        }
    }
}
