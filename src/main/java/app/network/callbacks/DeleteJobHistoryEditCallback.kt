/*
 * Handles the reply to a job-history delete made from the profile side, reporting to a
 * ProfilePresenter's view. It uses the same DeleteJobHistoryResponse as DeleteJobHistoryCallback
 * but, for code "1001", calls showMessage instead of showErrorDialog. Every branch reaches the
 * view through host.view!!, so the presenter must hold a view until the reply arrives.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.DeleteJobHistoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteJobHistoryEditCallback(owner: ProfilePresenter) : Callback<DeleteJobHistoryResponse> {
    val host: ProfilePresenter = owner


  public override fun onResponse(call: Call<DeleteJobHistoryResponse>, response: Response<DeleteJobHistoryResponse>) {
    if (response.isSuccessful()) {
      val resObj = response.body()
      // Codes are compared as strings; any other value, such as "2", lands in else and shows
      // response.raw().message with "500".
      when (resObj!!.responseCode) {
        "1" -> {
          host.view!!.onJobHistoryDeleted(resObj)
        }

        "1000" -> try {
          if (resObj!!.error != null) {
            // Exactly one message is shown: error[0] when the list has entries, otherwise
            // responseMessage.
            if (resObj!!.error!!.size > 0) {
              host.view!!.showError(resObj!!.error!!.get(0).errorMessage.toString(),
                  "500")
            } else {
              host.view!!.showError(resObj!!.responseMessage.toString(),
                  "500")
            }
          }
        } catch (e: Exception) {
          // a malformed error list leaves the screen unchanged
        }

        "1001" -> host.view!!.showMessage(resObj!!.responseMessage!!, resObj!!.responseCode.toString())
        "-1" -> host.view!!.showError(resObj!!.responseMessage!!, resObj!!.responseCode.toString())
        else -> host.view!!.showError(response.raw().message,
            "500")
      }
    } else if (response.errorBody() != null) {
      host.view!!
          .showError(JsonCatchParser.getApiErrorJsonData(response!!.errorBody()!!.string()),
              "500")
    }
  }

  public override fun onFailure(call: Call<DeleteJobHistoryResponse>, throwable: Throwable) {
    // Runs for failures with no HTTP reply; the throwable is ignored and the same fixed text is
    // shown.
    host.view!!
        .showError("Please Check You Internet Connection", "500")
  }
}
