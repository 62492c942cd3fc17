/*
 * Applies the server's answer to a company-profile update to the host presenter's view. A 2xx body
 * with code "1" is handed to onProfileLoaded, and "1001" goes to showMessage instead of an error
 * dialog. The other branches match the remaining callbacks in this package. Every branch reads
 * host.view with !!, so the presenter must keep its view attached until Retrofit calls back.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.GetProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateCompanyProfileCallback(private val host: ProfilePresenter) : Callback<GetProfileResponse> {

    override fun onResponse(call: Call<GetProfileResponse>, response: Response<GetProfileResponse>) {
        host.apply {
            if (response.isSuccessful) {
                // A 2xx reply without a body throws at body()!! before the when is reached.
                val homeResponse = response.body()!!
                when (homeResponse.responseCode) {
                    "1" -> {
                        // The update reply has the GetProfileResponse type, so success reuses the
                        // profile-loaded path.
                        view!!.onProfileLoaded(homeResponse)
                    }
                    "1001" -> {
                        // Codes "1001" and "-1" both need a non-null responseMessage. They differ
                        // only in calling showMessage versus showError.
                        view!!.showMessage(
                            homeResponse.responseMessage!!,
                            homeResponse.responseCode.toString()
                        )
                    }
                    "-1" -> {
                        view!!.showError(
                            homeResponse.responseMessage!!,
                            homeResponse.responseCode.toString()
                        )
                    }
                    "1000" ->
                        try {
                            // Example: an error list holding one entry with errorMessage "x" shows
                            // "x" with code "500", while a null error list shows nothing. Any
                            // exception is swallowed by the catch.
                            if (homeResponse.error != null) {
                                if (homeResponse.error!!.size > 0) {
                                    view!!.showError(homeResponse.error!![0].errorMessage.toString(), "500")
                                } else {
                                    view!!.showError(homeResponse.responseMessage.toString(), "500")
                                }
                            }
                        } catch (ae: Exception) {

                        }
                    else -> {
                        // Codes outside "1", "1001", "-1" and "1000" show the HTTP reason phrase
                        // under "500".
                        view!!.showError(response.message(), "500")
                    }
                }
            } else {
                // A non-2xx status with a null error body calls nothing on the view.
                if (response.errorBody() != null)
                    view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }
        }
    }

    override fun onFailure(call: Call<GetProfileResponse>, t: Throwable) {
        host.apply {
            // The Throwable is discarded, so every failure shows the same fixed text.
            view!!.showError("Please Check You Internet Connection", "500")
        }
    }
}
