/*
 * Feeds the preload data for the company subscribe screen to the CompanySubscribeView held by a
 * CompanySubscribeHolder. onResponse routes on HTTP success and then on the body's responseCode.
 * onFailure reports any transport failure.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.CompanySubscribePreloadResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanySubscribePreloadCallback(val holder: CompanySubscribeHolder) : Callback<CompanySubscribePreloadResponse> {
    override fun onResponse(call: Call<CompanySubscribePreloadResponse>, response: Response<CompanySubscribePreloadResponse>) {
        // isSuccessful is true for HTTP codes 200 to 299; only then is the body read and its
        // responseCode examined.
        if (response.isSuccessful) {

            // A successful response is expected to carry a body, and the non-null assertion relies
            // on that.
            val res = response.body()!!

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
                    // For code "1", the view receives the whole preload response object.
                    holder.view!!.onPreloadLoaded(res)
                }

                else -> {
                    holder.view!!.showError(response.message(), "500")
                }
            }
        } else if (response.errorBody() != null) {
            holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()), "500")
        }
    }

    override fun onFailure(call: Call<CompanySubscribePreloadResponse>, t: Throwable) {
        // t is not examined, so every failure Retrofit reports here shows the same connection
        // message with "500".
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }
}
