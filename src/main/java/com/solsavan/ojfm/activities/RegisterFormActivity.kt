package com.solsavan.ojfm.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.network.callbacks.RegisterPresenter
import app.priority.AlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.requests.RegisterRequest
import com.solsavan.ojfm.networks.responses.EmptyResponse
import com.solsavan.ojfm.networks.responses.RegisterResponse
import views.RegisterView

/**
 * Base of the registration forms (RegisterActivity, SeekerRegisterActivity,
 * CompanyAndAgencyRegisterActivity): their click listeners fill [registerRequest] and send it through
 * [viewModel]; once the server has sent the OTP, the OTP screen verifies the phone with that request.
 */
abstract class RegisterFormActivity : BaseActivity(), RegisterView {

    /** The Firebase token; empty while none can be had. */
    @JvmField
    var deviceToken = ""

    /** The request last sent, handed to the OTP screen. */
    @JvmField
    var registerRequest: RegisterRequest? = null

    lateinit var viewModel: RegisterPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[RegisterPresenter::class.java]
        viewModel.view = this
        FirebaseMessaging.getInstance().token.addOnSuccessListener { deviceToken = it }
    }

    /** The OTP was sent: the OTP screen verifies the phone (mode 1) with the same request. */
    override fun onRegisterSuccess(res: RegisterResponse) {
        loadingDialog?.dismiss()
        Toast.makeText(this, res.responseMessage, Toast.LENGTH_SHORT).show()
        OTPActivity.registerRequest = registerRequest
        OTPActivity.otpMode = 1
        startActivity(Intent(this, OTPActivity::class.java))
    }

    /** Verification happens on the OTP screen. */
    override fun onVerifySuccess(res: RegisterResponse) {
    }

    override fun onResendOtp(emptyResponse: EmptyResponse) {
        loadingDialog?.dismiss()
        Toast.makeText(this, emptyResponse.responseMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onRegisterFailure(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    override fun onError(errorMessage: String, responseCode: String) {
        loadingDialog?.dismiss()
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), errorMessage)
    }
}
