package app.network.callbacks

import androidx.activity.result.e_2
import api.ApiClient
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.GetProfileResponse
import pa.a0_2
import pa.b_2
import pa.d_2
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
        ApiClient.getApiService().getProfile().z(object : d_2<GetProfileResponse> {

            override fun a(call: b_2<GetProfileResponse>, t: Throwable) {
                // Any Throwable yields the same connection text and code "500", whatever its
                // cause.
                view!!.showError("Please Check You Internet Connection", "500")
            }

            override fun b(
                call: b_2<GetProfileResponse>,
                apiResponse: a0_2<GetProfileResponse>
            ) {
                if (e_2.g(call, "call", apiResponse, "response")) {
                    // successful http request
                    apiResponse.b!!.run {
                        // Only "1" hands the whole response to showProfile; "-1" and "1001" pass
                        // the server's code, other branches use "500".
                        when (responseCode) {
                            "1" -> view!!.showProfile(this)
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
                            else -> view!!.showError(apiResponse.a.r, "500")
                        }
                    }
                } else {
                    // When c is null no error reaches the view.
                    apiResponse.c?.let {
                        view!!.showError(
                            JsonCatchParser.getApiErrorJsonData(it.h()),
                            "500"
                        )
                    }
                }
            }
        })

    }
}
