/*
 * Delivers the result of a job-category subscription to the CompanySubscribeView stored in a
 * CompanySubscribeHolder. The callback keeps no state of its own: each outcome is read from the
 * Retrofit response and forwarded through holder.view. That view is therefore assumed to be
 * assigned before the request completes.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.CompanySubscribeJobCategoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanySubscribeJobCategoryCallback(val holder: CompanySubscribeHolder) : Callback<CompanySubscribeJobCategoryResponse> {
    override fun onResponse(call: Call<CompanySubscribeJobCategoryResponse>, response: Response<CompanySubscribeJobCategoryResponse>) {
        if (response.isSuccessful) {

            val res = response.body()!!

            when (res.responseCode) {
                "1000" -> {

                    // The try covers only the "1000" reporting. Any exception raised there is
                    // caught, and no further message is shown.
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
                    // "-1" passes responseMessage together with the code itself, so the view
                    // receives "-1" as the second argument.
                    holder.view!!.showError(res.responseMessage!!, "" + res.responseCode)
                }

                "1" -> {
                    holder.view!!.onJobCategorySubscribed(res)
                }

                else -> {
                    // For example, code "2" on an HTTP 200 shows the reason phrase "OK" with
                    // "500".
                    holder.view!!.showError(response.message(), "500")
                }
            }
        } else if (response.errorBody() != null) {
            holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()), "500")
        }
    }

    override fun onFailure(call: Call<CompanySubscribeJobCategoryResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }
}
