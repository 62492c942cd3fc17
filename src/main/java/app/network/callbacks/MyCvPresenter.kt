package app.network.callbacks

import androidx.activity.result.e_2
import api.ApiClient
import com.solsavan.ojfm.networks.requests.EmptyRequest
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.MyCVResponse
import pa.a0_2
import pa.b_2
import pa.d_2
import views.JobHistoryView

/**
 * Backs the job history view and is the presenter that TownshipByStateIdCallback reports to.
 */
class MyCvPresenter : BaseViewModel() {

    var view: JobHistoryView? = null

    /**
     * Sends myCvRequest as given. view must be assigned first, since every reply path dereferences
     * it with !!.
     */
    fun loadMyCv(myCvRequest: EmptyRequest) {
        ApiClient.getApiService().getMyCv(myCvRequest).z(object :
            d_2<MyCVResponse> {
            override fun a(call: b_2<MyCVResponse>, t: Throwable) {
                // Any Throwable gives the fixed connection text with code "500".
                view!!.showError("Please Check You Internet Connection", "500")
            }

            override fun b(
                call: b_2<MyCVResponse>,
                apiResponse: a0_2<MyCVResponse>
            ) {
                if (e_2.g(call, "call", apiResponse, "response")) {
                    // successful http request
                    apiResponse.b!!.run {
                        // "1" passes the whole MyCVResponse to showMyCv; "-1" and "1001" keep the
                        // server's code, while other failures report "500".
                        when (responseCode) {
                            "1" -> view!!.showMyCv(this)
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
