package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.CreateBlackBoxResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Routes the reply of createBlackBox to the report screen held by [holder]: "1" the new entry,
 * "1001" the expired session, every other reply an error.
 */
class CreateBlackBoxCallback(private val holder: CreateBlackBoxHolder) :
    Callback<CreateBlackBoxResponse> {
    override fun onResponse(
        call: Call<CreateBlackBoxResponse>,
        response: Response<CreateBlackBoxResponse>
    ) {
        if (response.isSuccessful) {
            val res = response.body()!!
            when (res.responseCode) {
                "1" -> holder.view!!.showBlackBox(res)
                "-1" -> holder.view!!.showError(res.responseMessage!!, res.responseCode.toString())
                "1000" -> {
                    // The first field error is shown; an empty list shows the reply's message.
                    if (res.error != null) {
                        if (res.error!!.isNotEmpty())
                            holder.view!!.showError(res.error!![0].errorMessage.toString(), "500")
                        else
                            holder.view!!.showError(res.responseMessage.toString(), "500")
                    }
                }
                "1001" -> holder.view!!.showMessage(res.responseMessage!!, res.responseCode.toString())
                else -> holder.view!!.showError(response.message(), "500")
            }
        } else if (response.errorBody() != null) {
            holder.view!!.showError(
                JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),
                "500"
            )
        }
    }

    override fun onFailure(call: Call<CreateBlackBoxResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }
}
