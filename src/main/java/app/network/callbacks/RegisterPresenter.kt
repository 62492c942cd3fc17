package app.network.callbacks

import a6.ApiClient
import com.solsavan.ojfm.networks.requests.RegisterRequest
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.RegisterResponse
import n8.RegisterView
import pa.a0_2
import pa.b_2
import pa.d_2

class RegisterPresenter : BaseViewModel() {
    var view: RegisterView? = null
    /**
     * Results reach view only through the handler below, so view must be set before calling this;
     * every path dereferences it with !!.
     */
    fun register(
        request: RegisterRequest
    ) {
        ApiClient.service().register(request)
            .z(object : d_2<RegisterResponse> {
                // The Throwable is ignored; every failure shows one fixed connection message with
                // code "500".
                override fun a(call: b_2<RegisterResponse>, t: Throwable) {
                    view!!.showError("Please Check You Internet Connection", "500")
                }

                override fun b(
                    call: b_2<RegisterResponse>,
                    apiResponse: a0_2<RegisterResponse>
                ) {
                    // When this check fails, b is never read: c, if non-null, is parsed for the
                    // message, and a null c shows nothing.
                    if (androidx.activity.result.e_2.g(call, "call", apiResponse, "response")) {
                        apiResponse.b!!.let {
                            // "1001" and "-1" require a non-null responseMessage and pass
                            // responseCode on; other paths pass "500", and unmatched codes show
                            // apiResponse.a.r.
                            when (it.responseCode) {
                                "1" -> {
                                    view!!.showRegisterSuccess(it)
                                }
                                "1000" -> {
                                    try {
                                        // A null error list shows nothing; an empty list falls
                                        // back to responseMessage. Exceptions inside this block,
                                        // including a null view, are swallowed.
                                        it.error?.let { errors ->
                                            if (errors.size > 0) {
                                                view!!.showError(errors.get(0).errorMessage.toString(), "500")
                                            } else {
                                                view!!.showError(
                                                    it.responseMessage.toString(),
                                                    "500"
                                                )
                                            }
                                        }
                                    } catch (ex: Exception) {}
                                }
                                "1001" -> view!!.showAlert(
                                    it.responseMessage!!,
                                    it.responseCode.toString()
                                )
                                "-1" -> view!!.showError(
                                    it.responseMessage!!,
                                    it.responseCode.toString()
                                )
                                else -> view!!.showError(apiResponse.a.r, "500")
                            }
                        }
                    } else {
                        apiResponse.c?.let { view!!.showError(JsonCatchParser.getApiErrorJsonData(it.h()),
                            "500"
                        ) }
                    }
                }

            })
    }


}
