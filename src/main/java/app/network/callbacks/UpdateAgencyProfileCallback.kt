/*
 * Reports the reply to an agency profile update on the ProfilePresenter's view: code "1" passes
 * the returned GetProfileResponse to onProfileLoaded, "1001" goes to showMessage, and most other
 * outcomes go to showError. The presenter's view must be set when the reply arrives, since the
 * reporting branches use view!!.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.GetProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateAgencyProfileCallback(private val presenter: ProfilePresenter) : Callback<GetProfileResponse> {
    override fun onResponse(
        call: Call<GetProfileResponse>,
        response: Response<GetProfileResponse>
    ) {
        if (response.isSuccessful) {
            val res = response.body()!!
            // The second argument is the server code for -1 and 1001, but "500" for 1000, unlisted
            // codes and HTTP errors.
            when (res.responseCode) {
                "1" -> presenter.view!!.onProfileLoaded(res)
                "-1" -> presenter.view!!.showError(
                    res.responseMessage!!,
                    res.responseCode.toString()
                )
                "1000" -> try {
                    if (res.error != null) {
                        if (res.error!!.isNotEmpty())
                            presenter.view!!.showError(res.error!![0].errorMessage.toString(), "500")
                        else
                            presenter.view!!.showError(res.responseMessage.toString(), "500")
                    }
                } catch (jse: Exception) {
                }
                "1001" -> presenter.view!!.showMessage(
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

    override fun onFailure(call: Call<GetProfileResponse>, t: Throwable) {
        // Reached on transport failure; the Throwable is not inspected.
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }
}
