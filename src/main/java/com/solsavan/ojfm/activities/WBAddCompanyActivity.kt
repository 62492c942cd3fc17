package com.solsavan.ojfm.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.listeners.ClickHandler2
import app.listeners.ScreenClickListener
import app.network.callbacks.WhiteBoxHolder
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityBoxFormBinding
import app.ui.binding.WBAddCompanyBinding
import com.github.dhaval2404.imagepicker.ImagePicker
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.responses.CreateWhiteBoxResponse
import views.WhiteBoxView

/**
 * A job seeker recommends a company in the white box: a photo (ClickHandler2 17), the company name,
 * phone, location, an optional e-mail and the accepted terms; Submit (ScreenClickListener 19) sends
 * createWhiteBox. A saved recommendation closes the screen.
 */
class WBAddCompanyActivity : BaseActivity(), WhiteBoxView {

    companion object {
        /** Read by ClickHandler2 17; carries no state. */
        const val companionMarker = 0

        /** Read by ScreenClickListener 19; carries no state. */
        const val REQUEST_CODE = 0

        /** The request code of the gallery picker that ClickHandler2 17 starts. */
        private const val PICK_PHOTO = 102
    }

    @JvmField
    var binding: WBAddCompanyBinding? = null
    private lateinit var screen: ActivityBoxFormBinding

    /** The picked photo; Submit refuses to send without one. */
    @JvmField
    var bitmap: Bitmap? = null

    @JvmField
    var viewModel: WhiteBoxHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen = ActivityBoxFormBinding.inflate(layoutInflater)
        setContentView(screen.root)
        val form = WBAddCompanyBinding.inflate(layoutInflater)
        binding = form
        screen.flBoxForm.addView(form.root)

        screen.toolbar.titleText.text = getString(R.string.cv_title_recommend_company)
        screen.toolbar.toolbar.setNavigationOnClickListener { finish() }
        screen.btnBoxPhoto.setOnClickListener(ClickHandler2(17, this))
        screen.ivBoxPhoto.setOnClickListener(ClickHandler2(17, this))
        screen.btnBoxSubmit.setOnClickListener(ScreenClickListener(19, this))

        viewModel = ViewModelProvider(this)[WhiteBoxHolder::class.java].also { it.view = this }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_PHOTO) return
        val uri = data?.data
        if (resultCode == RESULT_OK && uri != null) {
            bitmap = pickedBitmap(uri)
            screen.ivBoxPhoto.setImageBitmap(bitmap)
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, data?.getStringExtra(ImagePicker.EXTRA_ERROR), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showWhiteBox(response: CreateWhiteBoxResponse) {
        showLoading(false)
        Toast.makeText(this, response.responseMessage, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun showMessage(message: String, code: String) {
        showLoading(false)
        showMessage(this, message)
    }

    override fun showError(message: String, code: String) {
        showLoading(false)
        AlertDialogBuilder(this).show(getString(R.string.errorTitle), message)
    }
}
