/*
 * Fetches and saves the agency profile through ApiClient's service and reports to a ProfileView.
 * loadProfile handles its reply inline. updateProfile builds an UpdateAgencyProfileRequest from a
 * ProfileVO and two optional bitmaps, then hands the reply to UpdateAgencyProfileCallback together
 * with this presenter. Both calls are asynchronous and read view with !!, so view must be assigned
 * before a reply arrives.
 */
package app.network.callbacks

import android.graphics.Bitmap
import android.util.Base64
import app.network.ApiClient
import com.solsavan.ojfm.model.ProfileVO
import com.solsavan.ojfm.networks.requests.UpdateAgencyProfileRequest
import com.solsavan.ojfm.networks.responseJsonPraser.JsonCatchParser
import com.solsavan.ojfm.networks.responses.GetProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream
import views.ProfileView

/**
 * Holds the ProfileView that loadProfile reports to; ProfileTownshipCallback also writes
 * through this view.
 */
class ProfilePresenter : BaseViewModel() {

    /**
     * Null until the screen sets it. loadProfile's callback and ProfileTownshipCallback throw on a
     * null view.
     */
    var view: ProfileView? = null

    /**
     * Returns at once and the reply comes later through the anonymous Callback. Calling it twice
     * enqueues two requests, and each one reports to view.
     */
    fun loadProfile() {
        ApiClient.getService().getProfile().enqueue(object : Callback<GetProfileResponse> {

            override fun onFailure(call: Call<GetProfileResponse>, t: Throwable) {
                // Transport failure: t is ignored and the fixed text is shown with "500".
                view!!.showError("Please Check You Internet Connection", "500")
            }

            override fun onResponse(
                call: Call<GetProfileResponse>,
                apiResponse: Response<GetProfileResponse>
            ) {
                // Only HTTP 2xx replies reach the switch, and body() is assumed non-null.
                if (apiResponse.isSuccessful) {
                    // successful http request
                    apiResponse.body()!!.run {
                        // Only "1" hands the whole response to onProfileLoaded; "-1" and "1001" pass
                        // the server's code, other branches use "500".
                        when (responseCode) {
                            "1" -> view!!.onProfileLoaded(this)
                            "-1" -> view!!.showError(
                                this.responseMessage!!,
                                this.responseCode.toString()
                            )
                            "1000" -> {
                                // A null error list shows nothing, and a non-empty list shows only
                                // its first message. An empty list falls back to responseMessage,
                                // where a null message becomes the text "null".
                                try {
                                    if (this.error != null) {
                                        if (this.error!!.size > 0) {
                                            view!!.showError(
                                                this.error!![0].errorMessage.toString(),
                                                "500"
                                            )
                                        } else {
                                            view!!.showError(
                                                this.responseMessage.toString(),
                                                "500"
                                            )
                                        }
                                    }
                                } catch (ex: Exception) {
                                }
                            }
                            "1001" -> view!!.showMessage(
                                this.responseMessage!!,
                                this.responseCode.toString()
                            )
                            else -> view!!.showError(apiResponse.raw().message, "500")
                        }
                    }
                } else {
                    // When errorBody() is null no error reaches the view.
                    apiResponse.errorBody()?.let {
                        // The error body is read as text and parsed by JsonCatchParser. The code
                        // passed is "500" even when the real status is, for example, 401.
                        view!!.showError(
                            JsonCatchParser.getApiErrorJsonData(it.string()),
                            "500"
                        )
                    }
                }
            }
        })

    }

    /**
     * Saves an agency profile: [profile]'s texts with the picked photos (a null bitmap is sent as an
     * empty string), each as Base64 of a quality-90 JPEG. The reply reaches view as a loaded profile.
     */
    fun updateProfile(profile: ProfileVO, profileImage: Bitmap?, agencyImage: Bitmap?) {
        // Each call builds a fresh request. Fields are copied one to one, with some renamed, e.g.
        // agencyDTO.address becomes location and agencyDTO.name becomes agencyName.
        val request = UpdateAgencyProfileRequest()
        request.name = profile.name
        request.phoneNo = profile.phoneNo
        request.countryCode = profile.countryCode
        request.agencyName = profile.agencyDTO.name
        request.about = profile.agencyDTO.about
        request.location = profile.agencyDTO.address
        request.email = profile.agencyDTO.email
        request.licenseNo = profile.agencyDTO.licenseNo
        request.customerImage = encode(profileImage)
        request.agencyLogo = encode(agencyImage)
        // The request is enqueued, so updateProfile returns before the server replies.
        ApiClient.getService().updateAgencyProfile(request).enqueue(UpdateAgencyProfileCallback(this))
    }

    /**
     * Returns "" for null. Otherwise it compresses to JPEG at quality 90 on the 0–100 scale, then
     * applies Base64.DEFAULT, which wraps output lines at 76 characters.
     */
    private fun encode(image: Bitmap?): String {
        if (image == null) return ""
        // The stream is local to this call and holds the whole JPEG in memory until it is encoded.
        val stream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }
}
