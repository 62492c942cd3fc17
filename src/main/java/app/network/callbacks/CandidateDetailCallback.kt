/*
 * Turns the outcome of a candidate-detail request into one call on the view held by a
 * CandidateDetailHolder. Retrofit invokes onFailure when no HTTP response arrives and onResponse
 * otherwise. onResponse picks the view method from the body's string responseCode, or parses the
 * error body when the status is not successful. The view is read only when a callback runs, so it
 * must be set by then.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.CandidateDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CandidateDetailCallback(val holder: CandidateDetailHolder) :
    Callback<CandidateDetailResponse> {

    override fun onFailure(call: Call<CandidateDetailResponse>, t: Throwable) {
        holder.view!!.showError("Please Check You Internet Connection", "500")
    }

    override fun onResponse(
        call: Call<CandidateDetailResponse>,
        response: Response<CandidateDetailResponse>
    ) {
        // A successful status with a null body, or a failed status without an error body, reaches
        // no view method.
        if (response.isSuccessful && response.body() != null) {
            val detailResponse: CandidateDetailResponse = response.body()!!
            when (detailResponse.responseCode) {
                "1" -> {
                    holder.view!!.showCandidateDetail(detailResponse)
                }

                "-1" -> {
                    holder.view!!.showError(
                        detailResponse.responseMessage!!,
                        detailResponse.responseCode.toString()
                    )
                }

                "1000" -> {
                    try {
                        // A null error list shows nothing, and an empty one falls back to
                        // responseMessage.
                        if (detailResponse.error != null) {
                            if (detailResponse.error!!.isNotEmpty()) {
                                holder.view!!.showError(
                                    detailResponse.error!![0].errorMessage.toString(),
                                    "500"
                                )
                            } else {
                                holder.view!!.showError(
                                    detailResponse.responseMessage.toString(),
                                    "500"
                                )
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                "1001" -> {
                    holder.view!!.showRetryError(
                        detailResponse.responseMessage!!,
                        detailResponse.responseCode.toString()
                    )
                }

                else -> {
                    holder.view!!.showError(response.raw().message, "500")
                }
            }

        } else if (response.errorBody() != null) {
            // string() consumes the error body stream, so it is read once here and passed to
            // JsonCatchParser to get a message.
            val errorDate = response.errorBody()!!.string()
            holder.view!!.showError(JsonCatchParser.getApiErrorJsonData(errorDate), "500")
        }
    }
}
