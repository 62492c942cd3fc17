/*
 * Passes the reply to an AddEditJobHistoryResponse request to a ProfilePresenter's view.
 * onResponse checks HTTP success, then switches on the body's responseCode, and onFailure handles
 * calls with no reply. Code "1" passes the response to onJobHistorySaved, and "1001" goes to
 * showMessage. Code "-1" shows responseMessage with its own code, while other errors use "500".
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.AddEditJobHistoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileAddEditJobHistoryCallback(owner: ProfilePresenter) : Callback<AddEditJobHistoryResponse> {
    val host: ProfilePresenter = owner


  public override fun onResponse(
    call: Call<AddEditJobHistoryResponse>,
    response: Response<AddEditJobHistoryResponse>,
  ) {
    if (response.isSuccessful()) {
      val resObj = response.body()
      // A null responseCode matches no branch and goes to else.
      when (resObj!!.responseCode) {
        "1" -> {
          host.view!!.onJobHistorySaved(resObj)
        }

        "1000" -> try {
          if (resObj!!.error != null) {
            if (resObj!!.error!!.size > 0) {
              host.view!!.showError(resObj!!.error!!.get(0).errorMessage.toString(),
                  "500")
            } else {
              // An empty error list reaches here, so responseMessage is shown; toString() turns a
              // null message into the text "null".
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
      // A non-2xx reply with an error body shows JsonCatchParser's reading of it; without one,
      // nothing is shown.
      host.view!!
          .showError(JsonCatchParser.getApiErrorJsonData(response!!.errorBody()!!.string()),
              "500")
    }
  }

  public override fun onFailure(call: Call<AddEditJobHistoryResponse>, throwable: Throwable) {
    // The throwable is not used; every failure shows the same connection text.
    host.view!!
        .showError("Please Check You Internet Connection", "500")
  }
}
