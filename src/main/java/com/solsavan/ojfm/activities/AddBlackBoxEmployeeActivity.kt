package com.solsavan.ojfm.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.listeners.ClickHandler2
import app.listeners.ClickHandler3
import app.listeners.ScreenClickListener
import app.network.callbacks.CreateBlackBoxHolder
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityBoxFormBinding
import app.ui.binding.AddBlackBoxEmployeeBinding
import com.github.dhaval2404.imagepicker.ImagePicker
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.responses.CreateBlackBoxResponse
import views.CreateBlackBoxView

/**
 * A company or agency reports an employee to the black box: a photo, the name, the NRC or
 * registration number, e-mail, phone, process, other evidence and the accepted terms; Submit
 * (ClickHandler3 0) sends createBlackBox. A saved report closes the screen. Nothing in the app
 * starts this screen.
 */
class AddBlackBoxEmployeeActivity : BaseActivity(), CreateBlackBoxView {

    companion object {
        /** Read by ClickHandler2 1; carries no state. */
        const val companionMarker = 0

        /** Read by ScreenClickListener 1; carries no state. */
        const val REQUEST_CODE = 0

        /** The request code of the gallery picker for the photo. */
        private const val PICK_PHOTO = 102
    }

    private lateinit var form: AddBlackBoxEmployeeBinding
    private lateinit var screen: ActivityBoxFormBinding

    /** The picked photo; Submit refuses to send without one. */
    var bitmap: Bitmap? = null

    lateinit var mViewModel: CreateBlackBoxHolder

    /** The report form that ClickHandler3 0 checks and sends. */
    fun formBinding(): AddBlackBoxEmployeeBinding = form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen = ActivityBoxFormBinding.inflate(layoutInflater)
        setContentView(screen.root)
        form = AddBlackBoxEmployeeBinding.inflate(layoutInflater)
        screen.flBoxForm.addView(form.root)

        screen.toolbar.titleText.text = getString(R.string.cv_title_report_employee)
        screen.toolbar.toolbar.setNavigationOnClickListener(ScreenClickListener(1, this))
        val pickPhoto = View.OnClickListener { ImagePicker.with(this).galleryOnly().start(PICK_PHOTO) }
        screen.btnBoxPhoto.setOnClickListener(pickPhoto)
        screen.ivBoxPhoto.setOnClickListener(pickPhoto)
        screen.btnBoxTerms.visibility = View.VISIBLE
        screen.btnBoxTerms.setOnClickListener(ClickHandler2(1, this))
        screen.btnBoxSubmit.setOnClickListener(ClickHandler3(0, this, form))

        mViewModel = ViewModelProvider(this)[CreateBlackBoxHolder::class.java]
        mViewModel.view = this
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

    override fun showBlackBox(response: CreateBlackBoxResponse) {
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
