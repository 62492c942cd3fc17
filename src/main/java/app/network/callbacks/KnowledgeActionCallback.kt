/*
 * Reports the outcome of a knowledge action request, whose body is an EmptyResponse, through
 * presenter.view. onFailure handles requests that yielded no HTTP response by showing a fixed
 * message. onResponse checks HTTP success, then maps the body's responseCode to showResponse,
 * showError or showMessage. The presenter's view must be set before the request completes, as each
 * path uses !! on it.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.EmptyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KnowledgeActionCallback(private val presenter: KnowledgeDetailHolder) : Callback<EmptyResponse> {
    override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }


    override fun onResponse(call: Call<EmptyResponse>, apiResponse: Response<EmptyResponse>) {

        if (apiResponse.isSuccessful) {

            // Assumes a body on HTTP success; a null body makes !! throw.
            val response = apiResponse.body()!!
            when (response.responseCode) {

                "1" -> {
                    presenter.view!!.showResponse(response)
                }

                "1000" -> {
                    try {
                        // Example: an error list [e0, e1] shows only e0's message, an empty list
                        // shows responseMessage, and a null list shows nothing. Exceptions raised
                        // here are caught and dropped.
                        if (response.error != null) {
                            if (response.error!!.size > 0) {
                                presenter.view!!.showError(
                                    response.error!![0].errorMessage.toString(),
                                    "500"
                                )
                            } else {
                                presenter.view!!.showError(
                                    response.responseMessage.toString(),
                                    "500"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // ignored
                    }
                }

                "-1" -> {
                    presenter.view!!.showError(response.responseMessage!!, response.responseCode.toString())
                }

                "1001" -> {
                    // Unlike "-1", this code goes to showMessage rather than showError.
                    presenter.view!!.showMessage(response.responseMessage!!, response.responseCode.toString())
                }
                else -> {
                    presenter.view!!.showError(apiResponse.message(), "500")
                }
            }


        } else {
            if (apiResponse.errorBody() != null) {
                val errorResponse = JsonCatchParser.getApiErrorJsonData(
                    apiResponse.errorBody()!!.string()
                )
                presenter.view!!.showError(errorResponse, "500")
            }
        }
    }
}
