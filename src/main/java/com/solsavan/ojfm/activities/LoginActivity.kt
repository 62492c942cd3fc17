package com.solsavan.ojfm.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.ClickHandler2
import app.listeners.ClickHandler3
import app.listeners.LoginClickListener
import app.network.callbacks.LoginHolder
import app.priority.AlertDialogBuilder
import app.ui.binding.LoginBinding
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import app.ui.binding.requireView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.responses.LoginResponse
import views.LoginView

/**
 * Log in with the phone number (and its country code) and the password; a signed-in user is stored as
 * the OTP screen stores it and the app starts again with the signed-in account. Also leads to the
 * registration options, the forgotten password, or on as a guest.
 */
class LoginActivity : BaseActivity(), LoginView {

    companion object {
        /** Read, and ignored, by the click listeners. */
        const val state = 0
        const val companionMarker = 0
    }

    lateinit var binding: LoginBinding
    lateinit var viewModel: LoginHolder

    /** The Firebase token; empty while none can be had. */
    @JvmField
    var deviceToken = ""

    /** True while the password is masked. */
    var passwordMasked = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[LoginHolder::class.java]
        viewModel.view = this
        FirebaseMessaging.getInstance().token.addOnSuccessListener { deviceToken = it }

        binding.passwordToggle.setOnClickListener(ClickHandler3(1, this, binding))
        requireView<View>(binding.root, R.id.btn_login).setOnClickListener(LoginClickListener(this, 0))
        requireView<View>(binding.root, R.id.btn_skip).setOnClickListener(LoginClickListener(this, 1))
        requireView<View>(binding.root, R.id.tv_sign_up).setOnClickListener(ClickHandler2(9, this))
        requireView<View>(binding.root, R.id.tv_forgot_password).setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
    }

    override fun onLogin(response: LoginResponse) {
        loadingDialog?.dismiss()
        val user = response.data ?: return
        getSharedPreferences("@JFM", Context.MODE_PRIVATE).edit().putString("user", Gson().toJson(user)).apply()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun showAuthError(message: String, code: String) {
        loadingDialog?.dismiss()
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        loadingDialog?.dismiss()
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
