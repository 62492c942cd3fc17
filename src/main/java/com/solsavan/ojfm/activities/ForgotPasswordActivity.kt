package com.solsavan.ojfm.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.listeners.ClickHandler2
import app.ui.binding.ToolbarBinding
import app.ui.binding.requireView
import com.hbb20.CountryCodePicker
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.requests.RegisterRequest

/**
 * A forgotten password: the account's phone number, then the OTP screen (mode 2), which leads to the
 * new password. The OTP screen shows the number and resends its code to it.
 */
class ForgotPasswordActivity : BaseActivity() {

    companion object {
        /** Read, and ignored, by the click listeners. */
        const val companionMarker = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_forgot_password, null)
        setContentView(root)
        val toolbar = ToolbarBinding.bind(requireView(root, R.id.toolbar))
        toolbar.title.text = getString(R.string.str_forgot_password)
        toolbar.toolbar.setNavigationOnClickListener { finish() }

        val phone = requireView<AppCompatEditText>(root, R.id.et_phone)
        val countryCode = requireView<CountryCodePicker>(root, R.id.countryCodePicker)
        val next = ClickHandler2(8, this)
        requireView<View>(root, R.id.btn_send_otp).setOnClickListener {
            if (phone.text.isNullOrEmpty()) {
                phone.error = getString(R.string.pls_type_your_phone)
            } else {
                OTPActivity.registerRequest = RegisterRequest().apply {
                    phoneNo = phone.text.toString()
                    this.countryCode = countryCode.selectedCountryCodeWithPlus
                }
                next.onClick(it)
            }
        }
    }
}
