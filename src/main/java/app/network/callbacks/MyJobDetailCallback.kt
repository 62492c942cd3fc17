/*
 * Passes the result of a job-detail request to the PostJobView of a JobDetailHolder. It loads data
 * for that view through onJobDetailLoaded, while the contact edit callback reports to the same
 * view. Codes that are neither success nor a known error fall back to a generic error display.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.MyJobDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyJobDetailCallback(val holder: JobDetailHolder) : Callback<MyJobDetailResponse> {
    override fun onResponse(call: Call<MyJobDetailResponse>, response: Response<MyJobDetailResponse>) {
        if (response.isSuccessful) {

            val res = response.body()!!

            // responseCode is matched as exact text, so "01" does not match "1" and goes to the
            // else branch.
            when (res.responseCode) {
                "1000" -> {

                    try {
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
                    // The full MyJobDetailResponse goes to the view, which then reads the job
                    // fields itself.
                    holder.view!!.onJobDetailLoaded(res)
                }

                else -> {
                    holder.view!!.showError(response.message(), "500")
                }
            }
        } else if (response.errorBody() != null) {
            // This message always carries "500", whatever the actual HTTP status code was.
            holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()), "500")
        }
    }

    override fun onFailure(call: Call<MyJobDetailResponse>, t: Throwable) {
        // The connection message is fixed and ignores the throwable's own message.
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }
}
