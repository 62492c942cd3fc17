/*
 * Routes each company-information reply from Retrofit to one call on the view of a
 * CompanyInformationOwner. A successful HTTP reply is routed by its string responseCode. An HTTP
 * error is routed through its parsed error body, and a transport failure shows a fixed message.
 * The view is read from the holder only when the reply arrives, so it must be assigned by then.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.CompanyInformationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompanyInformationCallback(val holder: CompanyInformationOwner) : Callback<CompanyInformationResponse> {

    override fun onResponse(call: Call<CompanyInformationResponse>, response: Response<CompanyInformationResponse>) {
        if (response.isSuccessful) {
            // A successful reply is assumed to carry a body, and the !! throws if it is null.
            val responseBody = response.body()!!
            when (responseBody.responseCode) {
                "1" -> holder.view!!.onCompanyInformation(responseBody)
                "1000" -> {
                    try {
                        // For "1000", the first entry of error takes priority over
                        // responseMessage. If error is null, no view method is called at all.
                        if (responseBody.error != null) {
                            if (responseBody.error!!.size > 0) {
                                holder.view!!.showError(responseBody.error!![0].errorMessage.toString(), "500")
                            } else {
                                holder.view!!.showError(responseBody.responseMessage.toString(), "500")
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                "1001" -> holder.view!!.showAuthError(
                    responseBody.responseMessage!!,
                    responseBody.responseCode.toString()
                )
                "-1" -> holder.view!!.showError(
                    responseBody.responseMessage!!,
                    responseBody.responseCode.toString()
                )

                else -> holder.view!!.showError(response.message(), "500")
            }
        } else {
            // it.string() reads the whole error body as text for JsonCatchParser. A null error
            // body leads to no call.
            response.errorBody()?.let {
                holder.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.string()),"500"
                )
            }
        }
    }

    override fun onFailure(call: Call<CompanyInformationResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection","500")
    }
}
