package views

import com.solsavan.ojfm.networks.responses.EmptyResponse
import com.solsavan.ojfm.networks.responses.RegisterResponse

/**
 * The register and OTP screens: the registration, the OTP verification and the OTP resend.
 */
interface RegisterView {
    fun onRegisterSuccess(res: RegisterResponse)
    fun onVerifySuccess(res: RegisterResponse)
    fun onResendOtp(emptyResponse: EmptyResponse)
    fun onRegisterFailure(message: String, code: String)
    fun onError(errorMessage: String, responseCode: String)
}
