package com.solsavan.ojfm.activities

import android.os.Bundle
import android.view.View
import app.listeners.ClickActionListener
import app.listeners.ClickHandler2
import app.ui.binding.ResetPasswordBinding
import app.ui.binding.ToolbarBinding
import app.ui.binding.requireView
import com.solsavan.ojfm.R

/**
 * The new password after a forgotten one (reached from the OTP screen, mode 2); Save goes to the login
 * screen. The server has no reset call, so nothing is sent.
 */
class ResetPasswordActivity : BaseActivity() {

    companion object {
        /** Read, and ignored, by the click listeners. */
        const val companionMarker = 0
    }

    lateinit var binding: ResetPasswordBinding

    /** True while the password is masked. */
    var isPasswordHidden = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResetPasswordBinding.inflate(layoutInflater)
        val toolbar = ToolbarBinding.bind(requireView(binding.root, R.id.toolbar))
        setContentView(binding.root)

        toolbar.title.text = getString(R.string.str_reset_password)
        toolbar.toolbar.setNavigationOnClickListener { finish() }
        binding.ivTogglePassword.setOnClickListener(ClickActionListener(4, this, binding))
        requireView<View>(binding.root, R.id.btn_save).setOnClickListener(ClickHandler2(14, this))
    }
}
