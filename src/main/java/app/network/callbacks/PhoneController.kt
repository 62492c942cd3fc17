/*
 * Both request methods enqueue asynchronously and return at once. Results arrive later through
 * anonymous Retrofit callbacks that read phoneView at that moment. The controller is its own
 * holder, unlike the holder-based callbacks in this package. Code "1001" goes to showMessage
 * rather than showRetryError. Transport failures, "-1", "1000", unknown codes and non-2xx error
 * bodies all end in showError.
 */
package app.network.callbacks

import app.network.ApiClient
import com.solsavan.ojfm.networks.requests.AddUpdatePhoneRequest
import com.solsavan.ojfm.networks.requests.DeletePhoneRequest
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.PhoneListResponse
import views.PhoneItemListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Issues phone add/update and delete requests and reports each outcome to phoneView. Both calls
 * share identical code handling and end in onPhoneListLoaded on success.
 */
class PhoneController : BaseViewModel() {
    /**
     * This field is read with !! inside every callback, so it must be non-null whenever a response
     * or failure is delivered; clearing it while a request is pending makes that callback throw.
     */
    var phoneView: PhoneItemListener? = null
    /**
     * Enqueues the save-or-update call and returns immediately; the outcome is delivered later on
     * phoneView.
     */
    fun addUpdatePhone(request: AddUpdatePhoneRequest) {
        // Each enqueue gets a fresh anonymous callback, so concurrent requests share no state
        // except phoneView.
        ApiClient.getService().saveOrUpdatePhoneNumber(request)
            .enqueue(object : Callback<PhoneListResponse> {

                // Every failure Retrofit reports here, whatever t holds, shows the same fixed
                // message with code "500".
                override fun onFailure(call: Call<PhoneListResponse>, t: Throwable) {
                    phoneView!!.showError("Please Check You Internet Connection", "500")
                }

                override fun onResponse(
                    call: Call<PhoneListResponse>,
                    response: Response<PhoneListResponse>
                ) {
                    // Retrofit fills body() only for 2xx statuses; a 2xx with a null body reaches
                    // neither branch, so phoneView gets no call.
                    if (response.isSuccessful && response.body() != null) {
                        val phoneData: PhoneListResponse = response.body()!!
                        // responseCode is matched as a string. For example, "-1" passes "-1"
                        // through as the code, while "1000" and unknown codes are shown with
                        // "500".
                        when (phoneData.responseCode) {
                            "1" -> {
                                phoneView!!.onPhoneListLoaded(phoneData)
                            }

                            "-1" -> {
                                phoneView!!.showError(
                                    phoneData.responseMessage!!,
                                    phoneData.responseCode.toString()
                                )
                            }

                            "1000" -> {
                                try {
                                    // Shows the first error's message, or responseMessage when the
                                    // list is empty. For example, [A, B] shows only A's text. A
                                    // null list shows nothing, and any exception is swallowed.
                                    if (phoneData.error != null) {
                                        if (phoneData.error!!.isNotEmpty()) {
                                            phoneView!!.showError(
                                                phoneData.error!![0].errorMessage.toString(),
                                                "500"
                                            )
                                        } else {
                                            phoneView!!.showError(
                                                phoneData.responseMessage.toString(),
                                                "500"
                                            )
                                        }
                                    }
                                } catch (e: Exception) {

                                }
                            }

                            "1001" -> {
                                // "1001" is the only code routed to showMessage.
                                phoneView!!.showMessage(
                                    phoneData.responseMessage!!,
                                    phoneData.responseCode.toString()
                                )
                            }

                            else -> {
                                // raw().message is the HTTP reason phrase, so an unknown code
                                // shows status text rather than a body field.
                                phoneView!!.showError(response.raw().message, "500")
                            }
                        }


                    } else if (response.errorBody() != null) {
                        // string() consumes the error body stream, so it is read exactly once and
                        // handed to JsonCatchParser for the message text.
                        val errorDate = response.errorBody()!!.string()
                        phoneView!!.showError(JsonCatchParser.getApiErrorJsonData(errorDate), "500")
                    }
                }
            })
    }

    /**
     * Follows the same flow as addUpdatePhone but calls deletePhoneNumber. Success also ends in
     * onPhoneListLoaded, so the view receives the response body after a delete just as after a
     * save.
     */
    fun deletePhone(request: DeletePhoneRequest) {
        ApiClient.getService().deletePhoneNumber(request)
            .enqueue(object : Callback<PhoneListResponse> {

                override fun onFailure(call: Call<PhoneListResponse>, t: Throwable) {
                    phoneView!!.showError("Please Check You Internet Connection", "500")
                }

                override fun onResponse(
                    call: Call<PhoneListResponse>,
                    response: Response<PhoneListResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val phoneData: PhoneListResponse = response.body()!!
                        when (phoneData.responseCode) {
                            "1" -> {
                                phoneView!!.onPhoneListLoaded(phoneData)
                            }

                            "-1" -> {
                                phoneView!!.showError(
                                    phoneData.responseMessage!!,
                                    phoneData.responseCode.toString()
                                )
                            }

                            "1000" -> {
                                try {
                                    if (phoneData.error != null) {
                                        if (phoneData.error!!.isNotEmpty()) {
                                            phoneView!!.showError(
                                                phoneData.error!![0].errorMessage.toString(),
                                                "500"
                                            )
                                        } else {
                                            phoneView!!.showError(
                                                phoneData.responseMessage.toString(),
                                                "500"
                                            )
                                        }
                                    }
                                } catch (e: Exception) {

                                }
                            }

                            "1001" -> {
                                // As in addUpdatePhone, "1001" reaches showMessage here, while the
                                // holder-based callbacks use showRetryError.
                                phoneView!!.showMessage(
                                    phoneData.responseMessage!!,
                                    phoneData.responseCode.toString()
                                )
                            }

                            else -> {
                                phoneView!!.showError(response.raw().message, "500")
                            }
                        }
                    } else if (response.errorBody() != null) {
                        // Non-2xx responses are reported only when an error body exists, and the
                        // parsed text is always shown with code "500".
                        val errorDate = response.errorBody()!!.string()
                        phoneView!!.showError(JsonCatchParser.getApiErrorJsonData(errorDate), "500")
                    }
                }
            })
    }
}
