package com.solsavan.ojfm.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.listeners.ClickActionListener
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.listeners.ScreenClickListener
import app.network.callbacks.CreateBlackBoxHolder
import app.priority.AlertDialogBuilder
import app.ui.binding.ActivityBoxFormBinding
import app.ui.binding.AddBlackBoxCompanyBinding
import com.github.dhaval2404.imagepicker.ImagePicker
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.responses.CreateBlackBoxResponse
import views.CreateBlackBoxView

/**
 * A job seeker reports a company to the black box: a photo (ClickHandler2 0), the company, its
 * registration number, the process, the description, a remark and the accepted terms; Submit
 * (ClickActionListener 0) sends createBlackBox. A saved report closes the screen.
 */
class AddBlackBoxCompanyActivity : BaseActivity(), CreateBlackBoxView {

    companion object {
        /** Read by ClickHandler2 0; carries no state. */
        const val companionMarker = 0

        /** Read by ScreenClickListener 0; carries no state. */
        const val REQUEST_CODE = 0

        /** The request code of the gallery picker that ClickHandler2 0 starts. */
        private const val PICK_PHOTO = 102
    }

    lateinit var binding: AddBlackBoxCompanyBinding
    private lateinit var screen: ActivityBoxFormBinding

    /** The picked photo; Submit refuses to send without one. */
    var selectedBitmap: Bitmap? = null

    lateinit var mViewModel: CreateBlackBoxHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen = ActivityBoxFormBinding.inflate(layoutInflater)
        setContentView(screen.root)
        binding = AddBlackBoxCompanyBinding.inflate(layoutInflater)
        screen.flBoxForm.addView(binding.root)

        screen.toolbar.titleText.text = getString(R.string.cv_title_report_company)
        screen.toolbar.toolbar.setNavigationOnClickListener(ClickHandler(this, 0))
        screen.btnBoxPhoto.setOnClickListener(ClickHandler2(0, this))
        screen.ivBoxPhoto.setOnClickListener(ClickHandler2(0, this))
        screen.btnBoxTerms.visibility = View.VISIBLE
        screen.btnBoxTerms.setOnClickListener(ScreenClickListener(0, this))
        screen.btnBoxSubmit.setOnClickListener(ClickActionListener(0, this, binding))

        mViewModel = ViewModelProvider(this)[CreateBlackBoxHolder::class.java]
        mViewModel.view = this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_PHOTO) return
        val uri = data?.data
        if (resultCode == RESULT_OK && uri != null) {
            selectedBitmap = pickedBitmap(uri)
            screen.ivBoxPhoto.setImageBitmap(selectedBitmap)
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
