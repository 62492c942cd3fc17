/*
 * Turns each Retrofit reply to an agency job-category subscription request into at most one call
 * on the host presenter's view. onResponse first splits on HTTP success, then on the body's string
 * responseCode: "1" passes the body on, while "1001", "-1" and "1000" show server messages, and
 * any other code shows the HTTP reason phrase. onFailure covers transport errors. Every branch
 * reads host.view with !!, so the view must be set before Retrofit calls back.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.AgencySubscribeJobCategoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AgencySubscribeCallback (private val host: AgencySubscribePresenter) : Callback<AgencySubscribeJobCategoryResponse> {

    override fun onResponse(call: Call<AgencySubscribeJobCategoryResponse>, response: Response<AgencySubscribeJobCategoryResponse>) {
        host.apply {
            if (response.isSuccessful) {
                // A successful reply with no body makes body()!! throw before any view call.
                val homeResponse = response.body()!!
                when (homeResponse.responseCode) {
                    "1" -> {
                        view!!.showJobCategories(homeResponse)
                    }
                    "1001" -> {
                        view!!.showErrorDialog(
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
                            // Code "1000" with a null error list shows nothing. For example, a
                            // list of two entries shows only the first entry's errorMessage, and
                            // an empty list shows responseMessage, which toString() renders as
                            // "null" if it is missing.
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
                        // message() is the HTTP status reason phrase, not text from the body.
                        view!!.showError(response.message(), "500")
                    }
                }
            } else {
                // A failed HTTP status with no error body reaches no view call.
                if (response.errorBody() != null)
                    // string() reads the raw error body, which can be consumed only once, and the
                    // parsed text is shown under code "500".
                    view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }
        }
    }

    override fun onFailure(call: Call<AgencySubscribeJobCategoryResponse>, t: Throwable) {
        host.apply {
            // Any Throwable shows the same fixed text, whatever its cause.
            view!!.showError("Please Check You Internet Connection", "500")
        }
    }
}
