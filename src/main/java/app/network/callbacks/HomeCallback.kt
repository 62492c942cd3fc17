/*
 * Delivers the result of the home request to the HomeView held by a HomeHost. Code "1" passes the
 * response to onHomeLoaded. Code "1001" calls the view's own onFailure with the message and code
 * instead of showError. Error replies and transport failures go to showError, always with a code
 * string as the second argument.
 */
package app.network.callbacks

import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.HomeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes a HomeHost rather than a presenter and reads its nullable view on each call.
 */
class HomeCallback(owner: HomeHost) : Callback<HomeResponse> {
    val host: HomeHost = owner


  public override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
    if (response.isSuccessful()) {
      val resObj = response.body()
      // Any code besides "1", "1000", "1001" and "-1" shows the raw HTTP message with "500".
      when (resObj!!.responseCode) {
        "1" -> {
          host.view!!.onHomeLoaded(resObj)
        }

        "1000" -> try {
          if (resObj!!.error != null) {
            if (resObj!!.error!!.size > 0) {
              // With an error list of three items, only the first item's errorMessage reaches
              // showError.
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

        "1001" -> host.view!!.onFailure(resObj!!.responseMessage!!, resObj!!.responseCode.toString())
        "-1" -> host.view!!.showError(resObj!!.responseMessage!!, resObj!!.responseCode.toString())
        else -> host.view!!.showError(response.raw().message,
            "500")
      }
    } else if (response.errorBody() != null) {
      // Non-2xx replies without an error body show nothing.
      host.view!!
          .showError(JsonCatchParser.getApiErrorJsonData(response!!.errorBody()!!.string()),
              "500")
    }
  }

  public override fun onFailure(call: Call<HomeResponse>, throwable: Throwable) {
    host.view!!
        .showError("Please Check You Internet Connection", "500")
  }
}
