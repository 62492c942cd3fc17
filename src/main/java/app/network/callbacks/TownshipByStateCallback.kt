/*
 * Reports the result of loading townships for a state to the JobSeekerSubscribeView on a
 * TownshipHolder. That view uses showError for errors and onFailure for responseCode "1001", and
 * onTownshipsLoaded receives the full response on code "1". The view reference is dereferenced
 * with !! in every branch, so it must be set whenever Retrofit delivers the result.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TownshipByStateCallback(val parent: TownshipHolder) : Callback<TownshipByStateIdResponse> {

    override fun onFailure(call: Call<TownshipByStateIdResponse>, t: Throwable) {
        // Positional arguments here, because showError is a different method from the onError used
        // by the other callbacks.
        parent.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<TownshipByStateIdResponse>,
        response: Response<TownshipByStateIdResponse>
    ) {
        response.apply {
            if (isSuccessful) {
                val res = response.body()!!
                // The "-1" branch passes "-1" as the code; validation, unknown-code and transport
                // errors all pass "500".
                when (res.responseCode) {
                    "1" -> {
                        parent.view!!.onTownshipsLoaded(res)

                    }
                    "-1" -> parent.view!!.showError(res.responseMessage!!, res.responseCode.toString())
                    "1000" -> {
                        try {
                            // nothing is shown when the response carries no error list
                            if (res.error!=null){
                                // Example: a "1000" body with one error entry shows that entry's
                                // message; with zero entries it shows responseMessage.
                                if (res.error!!.size>0){
                                    parent.view!!.showError(res.error!![0].errorMessage.toString(), "500")
                                }else{
                                    parent.view!!.showError(res.responseMessage.toString(), "500")
                                }
                            }
                        }catch (e:Exception){
                            // failures while reading the error list are ignored
                        }

                    }
                    "1001" -> parent.view!!.onFailure(res.responseMessage!!, res.responseCode.toString())
                    else -> parent.view!!.showError(response.message(), "500")
                }
            } else {
                // A non-2xx status with no error body produces no call on the view.
                errorBody()?.let { parent.view!!.showError(JsonCatchParser.getApiErrorJsonData(it.string()), "500") }
            }
        }
    }
}
