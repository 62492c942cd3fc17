/*
 * Delivers the result of a filtered job-seeker search to the JobSeekerView held by
 * JobSeekerHolder. Retrofit calls either onResponse or onFailure once per call. onResponse reads
 * the body only for 2xx statuses and branches on its string responseCode, so any code not listed
 * falls to the HTTP reason phrase. The holder's view is read with !! in every branch, so it must
 * be attached before the request is enqueued and must stay set until the callback runs.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.JobSeekerWithFilterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobSeekerFilterCallback(private val host: JobSeekerHolder) :
    Callback<JobSeekerWithFilterResponse> {


    override fun onResponse(call: Call<JobSeekerWithFilterResponse>, response: Response<JobSeekerWithFilterResponse>) {
        host.apply {
            if (response.isSuccessful) {
                val jobSeekerResponse = response.body()!!
                when (jobSeekerResponse.responseCode) {
                    "1" -> {
                        view!!.onJobSeekersLoaded(jobSeekerResponse)
                    }
                    "1001" -> {
                        // Here "1001" goes to the view's onFailure with the server message and
                        // code, rather than to an error dialog.
                        view!!.onFailure(
                            jobSeekerResponse.responseMessage!!,
                            jobSeekerResponse.responseCode.toString()
                        )
                    }
                    "-1" -> {
                        view!!.showError(
                            jobSeekerResponse.responseMessage!!,
                            jobSeekerResponse.responseCode.toString()
                        )
                    }
                    "1000" ->
                        try {
                            // For "1000", only a non-null error list produces output, and its
                            // first entry wins. For example, entries for two invalid filters show
                            // just the first.
                            if (jobSeekerResponse.error != null) {
                                if (jobSeekerResponse.error!!.size > 0) {
                                    view!!.showError(jobSeekerResponse.error!![0].errorMessage.toString(), "500")
                                } else {
                                    view!!.showError(jobSeekerResponse.responseMessage.toString(), "500")
                                }
                            }
                        } catch (ae: Exception) {

                        }
                    else -> {
                        view!!.showError(response.message(), "500")
                    }
                }
            } else {
                if (response.errorBody() != null)
                    // Parsed error text is always tagged "500" whatever the real status is, so a
                    // 404 also reports "500".
                    view!!.showError(JsonCatchParser.getApiErrorJsonData(response.errorBody()!!.string()),"500")
            }
        }
    }

    override fun onFailure(call: Call<JobSeekerWithFilterResponse>, t: Throwable) {
        host.apply {
            // The Throwable is not inspected, so timeouts and other failures all show the same
            // connection text.
            view!!.showError("Please Check You Internet Connection", "500")
        }
    }
}
