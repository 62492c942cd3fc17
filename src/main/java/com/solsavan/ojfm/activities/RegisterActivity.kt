package com.solsavan.ojfm.activities

import android.os.Bundle
import android.view.View
import app.listeners.ClickActionListener
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.listeners.ScreenClickListener
import app.ui.binding.RegisterBinding
import app.ui.binding.ToolbarBinding
import app.ui.binding.requireView
import com.solsavan.ojfm.R

/**
 * The single registration form (from the account screen): name, phone, e-mail, password, the account
 * type and the terms; the server sends an OTP and the OTP screen verifies the phone.
 */
class RegisterActivity : RegisterFormActivity() {

    companion object {
        /** Read, and ignored, by the click listeners. */
        const val companionMarker = 0
        const val REQUEST_CODE = 0
    }

    lateinit var binding: RegisterBinding

    /** True while the password is masked. */
    var isPasswordHidden = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterBinding.inflate(layoutInflater)
        val toolbar = ToolbarBinding.bind(requireView(binding.root, R.id.toolbar))
        setContentView(binding.root)

        toolbar.title.text = getString(R.string.str_register)
        toolbar.toolbar.setNavigationOnClickListener(ClickHandler(this, 11))
        binding.ivTogglePassword.setOnClickListener(ClickActionListener(3, this, binding))
        requireView<View>(binding.root, R.id.tv_terms).setOnClickListener(ClickHandler2(13, this))
        requireView<View>(binding.root, R.id.btn_register).setOnClickListener(ScreenClickListener(15, this))
    }
}
