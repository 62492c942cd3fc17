/*
 * Maps the result of the registration request onto the view of a RegisterPresenter. It differs
 * from the other callbacks here in one branch: responseCode "1001" calls onRegisterFailure with
 * the server message instead of a session-expired handler. Success ("1") passes the
 * RegisterResponse to onRegisterSuccess, and all other failures reach onError.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.RegisterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterCallback(val parent: RegisterPresenter) : Callback<RegisterResponse> {

    override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
        // Connection failures carry code "500", the same code used for server-side validation
        // errors.
        parent.view!!.onError(errorMessage = "Please Check You Internet Connection", responseCode = "500")
    }

    override fun onResponse(
        call: Call<RegisterResponse>,
        response: Response<RegisterResponse>
    ) {
        response.apply {
            if (isSuccessful) {
                val res = response.body()!!
                // The when matches exact strings, so a code sent as " 1" or "01" falls into the
                // else branch.
                when (res.responseCode) {
                    "1" -> {
                        parent.view!!.onRegisterSuccess(res)

                    }
                    "-1" -> parent.view!!.onError(res.responseMessage!!, res.responseCode.toString())
                    "1000" -> {
                        try {
                            // nothing is shown when the response carries no error list
                            if (res.error!=null){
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
                    "1001" -> parent.view!!.onRegisterFailure(res.responseMessage!!, res.responseCode.toString())
                    else -> parent.view!!.onError(response.message(), "500")
                }
            } else {
                // If the failed response has no error body, the view gets no callback at all.
                errorBody()?.let { parent.view!!.onError(JsonCatchParser.getApiErrorJsonData(it.string()), "500") }
            }
        }
    }
}
