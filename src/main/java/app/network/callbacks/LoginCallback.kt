/*
 * Turns a login reply into calls on a LoginHolder's view. Server result codes decide between
 * success, error and auth-error reporting, and HTTP errors and network failures go to showError.
 * holder.view must be non-null whenever Retrofit delivers the reply.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.LoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Login replies go to a LoginHolder view. Code "1" calls onLogin with the whole body.
 */
class LoginCallback(val holder: LoginHolder) : Callback<LoginResponse> {

    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
        if (response.isSuccessful) {
            // The body is required to be non-null here, and !! throws otherwise.
            val responseBody = response.body()!!
            when (responseBody.responseCode) {
                "1" -> holder.view!!.onLogin(responseBody)
                "1000" -> {
                    try {
                        // An error list that is present but empty falls back to responseMessage.
                        // For example, error = [] with responseMessage "Bad input" shows "Bad
                        // input" with "500".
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
            // The error body is read as a string and parsed before being shown, always with "500".
            response.errorBody()?.let {
                holder.view!!.showError(
                    JsonCatchParser.getApiErrorJsonData(it.string()),"500"
                )
            }
        }
    }

    /**
     * The same fixed message is shown for any Throwable.
     */
    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection","500")
    }
}
