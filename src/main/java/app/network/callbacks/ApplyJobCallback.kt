/*
 * Turns the result of an apply-job request into calls on the ApplyJobView held by an
 * ApplyJobHolder. Retrofit calls onFailure when no response arrives and onResponse otherwise.
 * onResponse checks the HTTP status first and then the body's responseCode string. The holder's
 * view is read only when the result arrives, so it must be set by then or the !! throws.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.ApplyJobResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApplyJobCallback(val parent: ApplyJobHolder) : Callback<ApplyJobResponse> {

    override fun onFailure(call: Call<ApplyJobResponse>, t: Throwable) {
        // Every transport failure, whatever the Throwable, shows the same connectivity text with
        // code "500".
        parent.view!!.onError(errorMessage = "Please Check You Internet Connection", responseCode = "500")
    }

    override fun onResponse(
        call: Call<ApplyJobResponse>,
        response: Response<ApplyJobResponse>
    ) {
        response.apply {
            if (isSuccessful) {
                val res = response.body()!!
                // "1" is success, "-1" carries the server's message, "1000" carries validation
                // errors and "1001" means the session expired; any other code shows the HTTP
                // reason phrase.
                when (res.responseCode) {
                    "1" -> {
                        parent.view!!.onApplyJobSuccess(res)

                    }
                    "-1" -> parent.view!!.onError(
                        res.responseMessage!!,
                        res.responseCode.toString()
                    )
                    "1000" -> {
                        try {
                            // nothing is shown when the response carries no error list
                            if (res.error!=null){
                                // With error entries [A, B] only A's message is shown; an empty
                                // list falls back to responseMessage.
                                if (res.error!!.size>0){
                                    parent.view!!.onError(res.error!![0].errorMessage.toString(), "500")
                                }else{
                                    parent.view!!.onError(res.responseMessage.toString(), "500")
                                }
                            }
                        }catch (e:Exception){
                            // failures while reading the error list are ignored
                        }

                    }
                    "1001" -> parent.view!!.onSessionExpired(
                        res.responseMessage!!,
                        res.responseCode.toString()
                    )
                    else -> parent.view!!.onError(response.message(), "500")
                }
            } else {
                // For a non-2xx status the error body text is read once and passed to
                // JsonCatchParser; if there is no error body, nothing is reported.
                errorBody()?.let {
                    parent.view!!.onError(
                        JsonCatchParser.getApiErrorJsonData(it.string()),
                        "500"
                    )
                }
            }
        }
    }
}
