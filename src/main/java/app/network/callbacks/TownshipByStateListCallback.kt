/*
 * Handles the same township-by-state response type as TownshipByStateCallback, but reports to the
 * view of a StateAndTownshipController. Success ("1") goes to onStateTownshipsLoaded, "1001" goes
 * to onSessionExpired, and every other outcome goes to onError. Because both callbacks parse the
 * same response, the only difference is which view methods receive the result.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.TownshipByStateIdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TownshipByStateListCallback(val parent: StateAndTownshipController) : Callback<TownshipByStateIdResponse> {

    override fun onFailure(call: Call<TownshipByStateIdResponse>, t: Throwable) {
        // Named arguments match onError's parameters; the Throwable is not passed on.
        parent.view!!.onError(errorMessage = "Please Check You Internet Connection", responseCode = "500")
    }

    override fun onResponse(
        call: Call<TownshipByStateIdResponse>,
        response: Response<TownshipByStateIdResponse>
    ) {
        response.apply {
            if (isSuccessful) {
                val res = response.body()!!
                // The body must be present on a 2xx response, because !! throws before any branch
                // runs.
                when (res.responseCode) {
                    "1" -> {
                        parent.view!!.onStateTownshipsLoaded(res)

                    }
                    "-1" -> parent.view!!.onError(res.responseMessage!!, res.responseCode.toString())
                    "1000" -> {
                        try {
                            // nothing is shown when the response carries no error list
                            if (res.error!=null){
                                // Two entries show the first entry's message; zero entries fall
                                // back to responseMessage.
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
                    "1001" -> parent.view!!.onSessionExpired(res.responseMessage!!, res.responseCode.toString())
                    else -> parent.view!!.onError(response.message(), "500")
                }
            } else {
                // The error body is read as a string exactly once, then JsonCatchParser extracts
                // the message shown with code "500".
                errorBody()?.let { parent.view!!.onError(JsonCatchParser.getApiErrorJsonData(it.string()), "500") }
            }
        }
    }
}
