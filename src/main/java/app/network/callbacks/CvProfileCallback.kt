/*
 * Routes the reply to a CV profile request onto the MyCvPresenter's view: code "1" hands the body
 * to onProfileLoaded, "1001" opens showErrorDialog, and most other outcomes go to showError. The
 * reporting branches use view!!, so the presenter's view must still be set when Retrofit calls
 * back.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.MyCVProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CvProfileCallback(private val presenter: MyCvPresenter) : Callback<MyCVProfileResponse> {
    override fun onResponse(
        call: Call<MyCVProfileResponse>,
        response: Response<MyCVProfileResponse>
    ) {
        if (response.isSuccessful) {
            val res = response.body()!!
            // Example: HTTP 200 with responseCode "-1" calls showError(responseMessage, "-1");
            // responseMessage must be non-null there, as it is unwrapped with !!.
            when (res.responseCode) {
                "1" -> presenter.view!!.onProfileLoaded(res)
                "-1" -> presenter.view!!.showError(
                    res.responseMessage!!,
                    res.responseCode.toString()
                )
                "1000" -> try {
                    // For code 1000 only the first entry of a non-empty error list is shown; a
                    // null list shows nothing.
                    if (res.error != null) {
                        if (res.error!!.isNotEmpty())
                            presenter.view!!.showError(res.error!![0].errorMessage.toString(), "500")
                        else
                            presenter.view!!.showError(res.responseMessage.toString(), "500")
                    }
                } catch (jse: Exception) {
                }
                "1001" -> presenter.view!!.showErrorDialog(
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

    override fun onFailure(call: Call<MyCVProfileResponse>, t: Throwable) {
        // Called for transport failures, not for non-2xx replies, which reach onResponse instead.
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }
}
