/*
 * Delivers a knowledge detail response to presenter.view, which must be non-null by the time
 * Retrofit calls back. Network-level failures show a fixed text with code "500". HTTP errors show
 * text that JsonCatchParser parses from the error body. Successful responses are routed by their
 * responseCode string, with "1" passing the whole body to showKnowledgeDetail.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.KnowLedgeDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KnowledgeDetailCallback(private val presenter: KnowledgeDetailHolder) : Callback<KnowLedgeDetailResponse> {
    override fun onFailure(call: Call<KnowLedgeDetailResponse>, t: Throwable) {
        presenter.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(call: Call<KnowLedgeDetailResponse>, apiResponse: Response<KnowLedgeDetailResponse>) {

        if (apiResponse.isSuccessful) {

            // !! throws if a successful response has no body.
            val response = apiResponse.body()!!
            when (response.responseCode) {

                "1" -> {
                    presenter.view!!.showKnowledgeDetail(response)
                }

                "1000" -> {
                    try {
                        if (response.error != null) {
                            // Only the first error entry is shown; if its errorMessage is null,
                            // toString() shows the text "null".
                            if (response.error!!.size > 0) {
                                presenter.view!!.showError(response.error!![0].errorMessage.toString(), "500")
                            } else {
                                presenter.view!!.showError(response.responseMessage.toString(), "500")
                            }
                        }
                    } catch (e: Exception) {
                        // ignored
                    }
                }

                "-1" -> {
                    // The "-1" code string itself is forwarded as the code argument.
                    presenter.view!!.showError(response.responseMessage!!, response.responseCode.toString())
                }

                "1001" -> {
                    presenter.view!!.showMessage(response.responseMessage!!, response.responseCode.toString())
                }

                else -> {
                    // Codes outside the listed ones show the HTTP status message.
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
