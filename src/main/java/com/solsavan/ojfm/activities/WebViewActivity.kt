package com.solsavan.ojfm.activities

import android.os.Bundle
import android.webkit.WebViewClient
import app.listeners.ScreenClickListener
import app.ui.binding.ActivityWebViewBinding
import com.solsavan.ojfm.R

/**
 * Shows a payment provider's page, given as raw HTML in the extra "HTML_URL", so that the
 * subscriber finishes a payment there.
 */
class WebViewActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationOnClickListener(ScreenClickListener(21, this))
        binding.toolbar.title.text = getString(R.string.pay_web_title)

        // The provider's page runs its own scripts and links within this view.
        binding.wvPayment.settings.javaScriptEnabled = true
        binding.wvPayment.webViewClient = WebViewClient()
        binding.wvPayment.loadDataWithBaseURL(null, intent.getStringExtra("HTML_URL") ?: "", "text/html", "UTF-8", null)
    }
}
