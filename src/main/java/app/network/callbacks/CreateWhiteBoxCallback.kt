/*
 * Turns the result of a create-white-box request into one call on the WhiteBoxHolder's view: a 2xx
 * body is routed by its string responseCode, a non-2xx reply is parsed by JsonCatchParser, and a
 * transport failure gets a fixed message. The view must be set before the reply arrives, since the
 * reporting branches use view!!.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.CreateWhiteBoxResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateWhiteBoxCallback(private val holder: WhiteBoxHolder) :
    Callback<CreateWhiteBoxResponse> {
    override fun onResponse(
        call: Call<CreateWhiteBoxResponse>,
        response: Response<CreateWhiteBoxResponse>
    ) {
        if (response.isSuccessful) {
            val res = response.body()!!
            // An unlisted code such as "2" falls to else and shows the HTTP status message with
            // "500".
            when (res.responseCode) {
                "1" -> holder.view!!.showWhiteBox(res)
                "-1" -> holder.view!!.showError(
                    res.responseMessage!!,
                    res.responseCode.toString()
                )
                "1000" -> try {
                    // A null error list shows nothing, and any exception thrown in this branch is
                    // dropped by the empty catch.
                    if (res.error != null) {
                        if (res.error!!.isNotEmpty())
                            holder.view!!.showError(res.error!![0].errorMessage.toString(), "500")
                        else
                            holder.view!!.showError(res.responseMessage.toString(), "500")
                    }
                } catch (jse: Exception) {
                }
                "1001" -> holder.view!!.showMessage(
                    res.responseMessage!!,
                    res.responseCode.toString()
                )
                else -> holder.view!!.showError(response.message(), "500")
            }
        } else if (null != response.errorBody()) {
            // A non-2xx reply with an error body is reported as "500" whatever its HTTP status;
            // without an error body nothing is shown.
            holder.view!!.showError(
                JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),
                "500"
            )
        }
    }

    override fun onFailure(call: Call<CreateWhiteBoxResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }
}
