package com.solsavan.ojfm.activities

import android.os.Bundle
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.ui.binding.CompanyAgencyRegisterBinding

/**
 * A company's or an agency's registration ([registerType] 1 or 2, titled [registerTitle], both set by
 * the registration options): name, phone, e-mail, password and the terms; the server sends an OTP and
 * the OTP screen verifies the phone.
 */
class CompanyAndAgencyRegisterActivity : RegisterFormActivity() {

    companion object {
        /** UserVO.regType of the new account: 1 company, 2 agency. */
        var registerType = 1
        var registerTitle = ""

        /** Read, and ignored, by the click listeners. */
        const val companionTag = ""
        const val TAG = "CompanyAndAgencyRegister"
    }

    lateinit var binding: CompanyAgencyRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompanyAgencyRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title.text = registerTitle
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler2(4, this))
        binding.btnRegister.setOnClickListener(ClickHandler(this, 3))
    }
}
