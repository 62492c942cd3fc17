package com.solsavan.ojfm.activities

import android.os.Bundle
import android.webkit.WebViewClient
import app.listeners.ClickHandler
import app.ui.binding.ActivityWebViewBinding

/**
 * A web page (the terms and conditions, an "about" page) from the extra "HTML_URL", titled with the
 * extra "TITLE".
 */
class WebViewUrlActivity : BaseActivity() {

    lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title.text = intent.getStringExtra("TITLE")
        binding.toolbar.toolbar.setNavigationOnClickListener(ClickHandler(this, 16))

        // Links open within the page.
        binding.wvPayment.webViewClient = WebViewClient()
        binding.wvPayment.loadUrl(intent.getStringExtra("HTML_URL").orEmpty())
    }
}
