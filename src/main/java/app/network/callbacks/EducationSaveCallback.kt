/*
 * Reports the outcome of saving or updating an education entry to the ProfilePresenter's view;
 * UpdateAgencyProfileCallback takes the same presenter type. Success passes the whole
 * SaveUpdateEducationResponse to onEducationSaved, while code "1001" is treated as a message
 * through showMessage rather than as an error.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.SaveUpdateEducationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationSaveCallback(private val presenter: ProfilePresenter) :
    Callback<SaveUpdateEducationResponse> {
    override fun onResponse(
        call: Call<SaveUpdateEducationResponse>,
        response: Response<SaveUpdateEducationResponse>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply is expected to carry a body, since body() is unwrapped with !!.
            val res = response.body()!!
            when (res.responseCode) {
                "1" -> presenter.view!!.onEducationSaved(res)
                "-1" -> presenter.view!!.showError(
                    res.responseMessage!!,
                    res.responseCode.toString()
                )
                "1000" -> try {
                    if (res.error != null) {
                        if (res.error!!.isNotEmpty())
                            // Only the first error's errorMessage is shown, and the code passed on
                            // is "500", not "1000".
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
            // errorBody().string() consumes the stream, so it is read once and handed straight to
            // the parser.
            presenter.view!!.showError(
                JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),
                "500"
            )
        }
    }

    override fun onFailure(call: Call<SaveUpdateEducationResponse>, t: Throwable) {
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }
}
