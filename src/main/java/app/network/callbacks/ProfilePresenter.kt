package app.network.callbacks

import app.network.ApiClient
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.GetProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import views.PhoneEditCallback

/**
 * Holds the PhoneEditCallback that loadProfile reports to; ProfileTownshipCallback also writes
 * through this view.
 */
class ProfilePresenter : BaseViewModel() {

    var view: PhoneEditCallback? = null

    /**
     * Issues the profile request with no arguments. Results go to view, which must be assigned
     * before the reply arrives because every path uses !!.
     */
    fun loadProfile() {
        ApiClient.getService().getProfile().enqueue(object : Callback<GetProfileResponse> {

            override fun onFailure(call: Call<GetProfileResponse>, t: Throwable) {
                // Any Throwable yields the same connection text and code "500", whatever its
                // cause.
                view!!.showError("Please Check You Internet Connection", "500")
            }

            override fun onResponse(
                call: Call<GetProfileResponse>,
                apiResponse: Response<GetProfileResponse>
            ) {
                if (apiResponse.isSuccessful) {
                    // successful http request
                    apiResponse.body()!!.run {
                        // Only "1" hands the whole response to showProfile; "-1" and "1001" pass
                        // the server's code, other branches use "500".
                        when (responseCode) {
                            "1" -> view!!.onProfileLoaded(this)
                            "-1" -> view!!.showError(
                                this.responseMessage!!,
                                this.responseCode.toString()
                            )
                            "1000" -> {
                                try {
                                    // A null error list shows nothing; an empty one shows
                                    // responseMessage instead.
                                    if (this.error != null) {
                                        if (this.error!!.size > 0) {
                                            view!!.showError(
                                                this.error!![0].errorMessage.toString(),
                                                "500"
                                            )
                                        } else {
                                            view!!.showError(
                                                this.responseMessage.toString(),
                                                "500"
                                            )
                                        }
                                    }
                                } catch (ex: Exception) {
                                }
                            }
                            "1001" -> view!!.showMessage(
                                this.responseMessage!!,
                                this.responseCode.toString()
                            )
                            else -> view!!.showError(apiResponse.raw().message, "500")
                        }
                    }
                } else {
                    // When errorBody() is null no error reaches the view.
                    apiResponse.errorBody()?.let {
                        view!!.showError(
                            JsonCatchParser.getApiErrorJsonData(it.string()),
                            "500"
                        )
                    }
                }
            }
        })

    }
}
