package com.solsavan.ojfm.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.network.callbacks.WhiteBoxHolder
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityBoxFormBinding
import app.ui.binding.WBAddEmployeeBinding
import com.github.dhaval2404.imagepicker.ImagePicker
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.responses.CreateWhiteBoxResponse
import views.WhiteBoxView

/**
 * A company or agency recommends an employee in the white box: a photo, the name, NRC number,
 * advantages, an optional message and the accepted terms; Submit (ClickHandler2 18) sends
 * createWhiteBox. A saved recommendation closes the screen. Nothing in the app starts this screen.
 */
class WBAddEmployeeActivity : BaseActivity(), WhiteBoxView {

    companion object {
        /** Read by ClickHandler2 18; carries no state. */
        const val companionMarker = 0

        /** The request code of the gallery picker for the photo. */
        private const val PICK_PHOTO = 102
    }

    @JvmField
    var binding: WBAddEmployeeBinding? = null
    private lateinit var screen: ActivityBoxFormBinding

    /** The picked photo; Submit refuses to send without one. */
    @JvmField
    var selectedPhoto: Bitmap? = null

    @JvmField
    var viewModel: WhiteBoxHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen = ActivityBoxFormBinding.inflate(layoutInflater)
        setContentView(screen.root)
        val form = WBAddEmployeeBinding.inflate(layoutInflater)
        binding = form
        screen.flBoxForm.addView(form.root)

        screen.toolbar.titleText.text = getString(R.string.cv_title_recommend_employee)
        screen.toolbar.toolbar.setNavigationOnClickListener(ClickHandler(this, 14))
        val pickPhoto = View.OnClickListener { ImagePicker.with(this).galleryOnly().start(PICK_PHOTO) }
        screen.btnBoxPhoto.setOnClickListener(pickPhoto)
        screen.ivBoxPhoto.setOnClickListener(pickPhoto)
        screen.btnBoxSubmit.setOnClickListener(ClickHandler2(18, this))

        viewModel = ViewModelProvider(this)[WhiteBoxHolder::class.java].also { it.view = this }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_PHOTO) return
        val uri = data?.data
        if (resultCode == RESULT_OK && uri != null) {
            selectedPhoto = pickedBitmap(uri)
            screen.ivBoxPhoto.setImageBitmap(selectedPhoto)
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
