package com.solsavan.ojfm.activities

import android.os.Bundle
import android.view.View
import app.listeners.ClickHandler3
import app.listeners.RadioExclusiveListener
import app.listeners.RadioVisibilityListener
import app.listeners.ScreenClickListener
import app.listeners.ToggleCheckListener
import app.ui.binding.CompanyJobBinding
import app.ui.binding.requireView
import com.solsavan.ojfm.R

/**
 * The account type to register: agency, company or job seeker (the chosen one is shown black); Continue
 * opens that registration form, Skip goes on as a guest.
 */
class RegisterOptionActivity : BaseActivity() {

    companion object {
        /** Read, and ignored, by the click listeners. */
        const val stateFlag = 0
        const val REQUEST_CODE = 0
    }

    lateinit var binding: CompanyJobBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompanyJobBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.radioFirst.setOnCheckedChangeListener(ToggleCheckListener(1, binding))
        binding.radioSecond.setOnCheckedChangeListener(RadioVisibilityListener(0, binding))
        binding.radioThird.setOnCheckedChangeListener(RadioExclusiveListener(0, binding))
        requireView<View>(binding.root, R.id.btn_continue).setOnClickListener(ClickHandler3(2, binding, this))
        requireView<View>(binding.root, R.id.btn_skip).setOnClickListener(ScreenClickListener(16, this))
    }
}
