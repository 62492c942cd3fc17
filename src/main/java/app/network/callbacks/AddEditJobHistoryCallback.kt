/*
 * Turns the Retrofit result of a job-history add or edit request into a single call on the view
 * held by the MyCvPresenter. onResponse checks HTTP success first and then branches on the
 * responseCode string in the body; onFailure handles calls that produced no usable response. The
 * holder's view must be set before Retrofit invokes either method. A "1000" body with a null error
 * list shows nothing, and so does an unsuccessful response with no error body.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.AddEditJobHistoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddEditJobHistoryCallback(val holder: MyCvPresenter) : Callback<AddEditJobHistoryResponse> {
    override fun onResponse(call: Call<AddEditJobHistoryResponse>, response: Response<AddEditJobHistoryResponse>) {
        if (response.isSuccessful) {

            val res = response.body()!!

            when (res.responseCode) {
                "1000" -> {

                    try {
                        // For "1000", the first entry's errorMessage is preferred over the general
                        // responseMessage, and either one is shown with the fixed code "500".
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
                    // Only code "1" counts as success, and the whole body is passed to the view.
                    holder.view!!.onJobHistorySaved(res)
                }

                else -> {
                    // Any other code shows response.message(), which is the HTTP reason phrase and
                    // not a field from the body.
                    holder.view!!.showError(response.message(), "500")
                }
            }
        } else if (response.errorBody() != null) {
            holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()), "500")
        }
    }

    override fun onFailure(call: Call<AddEditJobHistoryResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }
}
