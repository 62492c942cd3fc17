package app.network.callbacks

import app.network.ApiClient
import com.google.gson.Gson
import com.solsavan.ojfm.networks.requests.EmptyRequest
import com.solsavan.ojfm.networks.requests.MyCVProfileRequest
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.MyCVResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import views.MyCvView

/**
 * Backs the job history view and is the presenter that TownshipByStateIdCallback reports to.
 */
class MyCvPresenter : BaseViewModel() {

    var view: MyCvView? = null

    /**
     * Sends myCvRequest as given. view must be assigned first, since every reply path dereferences
     * it with !!.
     */
    fun loadMyCv(myCvRequest: EmptyRequest) {
        ApiClient.getService().getMyCv(myCvRequest).enqueue(object :
            Callback<MyCVResponse> {
            override fun onFailure(call: Call<MyCVResponse>, t: Throwable) {
                // Any Throwable gives the fixed connection text with code "500".
                view!!.showError("Please Check You Internet Connection", "500")
            }

            override fun onResponse(
                call: Call<MyCVResponse>,
                apiResponse: Response<MyCVResponse>
            ) {
                if (apiResponse.isSuccessful) {
                    // successful http request
                    apiResponse.body()!!.run {
                        // "1" passes the whole MyCVResponse to onMyCVLoaded; "-1" and "1001" keep the
                        // server's code, while other failures report "500".
                        when (responseCode) {
                            "1" -> view!!.onMyCVLoaded(this)
                            "-1" -> view!!.showError(
                                this.responseMessage!!,
                                this.responseCode.toString()
                            )
                            "1000" -> {
                                try {
                                    // Shows only the first listed error; with a null list nothing
                                    // is shown.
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
                            "1001" -> view!!.showErrorDialog(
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

    /**
     * Saves the CV profile block. [personalDetailsRequest] is a JSON object with the keys of
     * MyCVProfileRequest; a key it lacks (such as image when no new photo was picked) is left out of
     * the request, so the server keeps that field. The saved block reaches the view through
     * onProfileLoaded.
     */
    fun submitPersonalDetails(personalDetailsRequest: String) {
        val request = Gson().fromJson(personalDetailsRequest, MyCVProfileRequest::class.java)
        ApiClient.getService().getMyCvProfile(request).enqueue(CvProfileCallback(this))
    }

}
