/*
 * Routes the reply to a profile update request into a ProfilePresenter's view. onResponse branches
 * first on HTTP success and then on responseCode as a string, so a reply coded "01" matches no
 * named case and shows the HTTP reason phrase. onFailure ignores its Throwable and shows a fixed
 * connection message.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.GetProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles a profile reply exactly as UpdateCompanyProfileCallback does. host.view must be non-null when any
 * callback runs.
 */
class UpdateProfileCallback(private val host: ProfilePresenter) : Callback<GetProfileResponse> {

    override fun onResponse(call: Call<GetProfileResponse>, response: Response<GetProfileResponse>) {
        host.apply {
            if (response.isSuccessful) {
                // body()!! throws when a 2xx reply carries no body, before any view call.
                val homeResponse = response.body()!!
                when (homeResponse.responseCode) {
                    "1" -> {
                        view!!.onProfileLoaded(homeResponse)
                    }
                    "1001" -> {
                        // "1001" is shown as a message, while "-1" is shown as an error; each
                        // needs a non-null responseMessage.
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
                            // With a non-empty list, only the first errorMessage is shown, and an
                            // empty list falls back to responseMessage.toString(). A null list
                            // shows nothing, and any exception raised here is caught with no
                            // output.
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
                        // The HTTP reason phrase is paired with the fixed code "500", not with the
                        // body's code.
                        view!!.showError(response.message(), "500")
                    }
                }
            } else {
                // The error body is read as a string once and then parsed. If it is null, no
                // message appears.
                if (response.errorBody() != null)
                    view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }
        }
    }

    override fun onFailure(call: Call<GetProfileResponse>, t: Throwable) {
        host.apply {
            // Every transport failure shows this text with code "500".
            view!!.showError("Please Check You Internet Connection", "500")
        }
    }
}
