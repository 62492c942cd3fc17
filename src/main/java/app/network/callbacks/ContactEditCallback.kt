/*
 * Forwards the result of a contact edit, whose body is an EmptyResponse carrying only status
 * fields, to the PostJobView held by a JobDetailHolder. It follows the same order of checks as the
 * other callbacks here: HTTP success, then responseCode, with onFailure used when no response
 * arrives.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.EmptyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactEditCallback(val holder: JobDetailHolder) : Callback<EmptyResponse> {
    override fun onResponse(call: Call<EmptyResponse>, response: Response<EmptyResponse>) {
        if (response.isSuccessful) {

            val res = response.body()!!

            when (res.responseCode) {
                "1000" -> {

                    try {
                        // The null check comes before the size check, so a missing error list
                        // skips reporting, while an empty list falls back to responseMessage.
                        if (res.error != null) {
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
                    holder.view!!.showErrorDialog(res.responseMessage!!, "" + res.responseCode)
                }

                "-1" -> {
                    holder.view!!.showError(res.responseMessage!!, "" + res.responseCode)
                }

                "1" -> {
                    // onContactEdited receives the EmptyResponse itself, because there is no other
                    // payload to hand over.
                    holder.view!!.onContactEdited(res)
                }

                else -> {
                    holder.view!!.showError(response.message(), "500")
                }
            }
        } else if (response.errorBody() != null) {
            // The raw error JSON is reduced by JsonCatchParser to a message before it reaches the
            // view.
            holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()), "500")
        }
    }

    override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }
}
