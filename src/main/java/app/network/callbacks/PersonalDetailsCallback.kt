/*
 * Reports the result of updating personal details on the MyCvPresenter's view, which must be set
 * until the reply arrives, since the reporting branches dereference it with !!. A 2xx body is
 * sorted by its string responseCode, a non-2xx reply has its error body parsed by JsonCatchParser,
 * and a transport failure shows a fixed connection message.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.PersonalDetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shares MyCvPresenter with CvProfileCallback; success goes to onPersonalDetailsUpdated, everything
 * else to showError or showErrorDialog.
 */
class PersonalDetailsCallback(private val presenter: MyCvPresenter) :
    Callback<PersonalDetailsResponse> {
    override fun onResponse(
        call: Call<PersonalDetailsResponse>,
        response: Response<PersonalDetailsResponse>
    ) {
        if (response.isSuccessful) {
            val res = response.body()!!
            // Code -1 shows the server's responseMessage and passes the code on; 1001 is
            // informational and uses showErrorDialog instead.
            when (res.responseCode) {
                "1" -> presenter.view!!.onPersonalDetailsUpdated(res)
                "-1" -> presenter.view!!.showError(
                    res.responseMessage!!,
                    res.responseCode.toString()
                )
                "1000" -> try {
                    // Code 1000 reports only the first error's errorMessage, or responseMessage
                    // when the list is empty; a null list and any thrown exception both leave the
                    // view untouched.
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
            // Example: an HTTP 422 with a JSON error body shows the parsed text with code "500"; a
            // non-2xx reply without an error body shows nothing.
            presenter.view!!.showError(
                JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),
                "500"
            )
        }
    }

    override fun onFailure(call: Call<PersonalDetailsResponse>, t: Throwable) {
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }
}
