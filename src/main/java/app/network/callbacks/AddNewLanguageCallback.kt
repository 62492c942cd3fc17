/*
 * Reports the outcome of adding a language to the view reached through the MyCvPresenter. A
 * successful HTTP response is sorted by its body's responseCode into a success call, an error
 * dialog or a plain error. An unsuccessful HTTP response is reported through its parsed error
 * body, and a call with no response at all gets a fixed connection message.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.AddNewLanguageResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddNewLanguageCallback(val holder: MyCvPresenter) : Callback<AddNewLanguageResponse> {
    override fun onResponse(call: Call<AddNewLanguageResponse>, response: Response<AddNewLanguageResponse>) {
        if (response.isSuccessful) {

            val res = response.body()!!

            when (res.responseCode) {
                "1000" -> {

                    try {
                        if (res.error != null) {
                            // If the error list holds two entries, only the first is shown; if the
                            // list is empty, the code falls back to responseMessage.
                            if (res.error!!.size > 0) {
                                holder.view!!.showError(res.error!!.get(0).errorMessage.toString(), "500")
                            } else {
                                holder.view!!.showError(res.responseMessage.toString(), "500")
                            }
                        }
                    } catch (ex: Exception) {
                    }
                }

                "1001" -> {
                    // "1001" shows a dialog instead of the plain error display, and it passes the
                    // server's own code instead of "500".
                    holder.view!!.showErrorDialog(res.responseMessage!!, "" + res.responseCode)
                }

                "-1" -> {
                    holder.view!!.showError(res.responseMessage!!, "" + res.responseCode)
                }

                "1" -> {
                    holder.view!!.onLanguageAdded(res)
                }

                else -> {
                    holder.view!!.showError(response.message(), "500")
                }
            }
        } else if (response.errorBody() != null) {
            // string() consumes the error body stream, so the body is read once here and handed to
            // JsonCatchParser for a displayable message.
            holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()), "500")
        }
    }

    override fun onFailure(call: Call<AddNewLanguageResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }
}
