/*
 * Collects a six-character code across six single-character fields and reports the verification
 * result through the RegisterView callbacks. onCreate fills inputFields in display order, then
 * gives each field an OtpTextWatcher and a BackspaceKeyListener that share that index. This order
 * matters because the watcher reads the list size when it is built. The watchers move focus
 * forward on entry and back on deletion. When a success callback carries non-null data, it is
 * stored as JSON under "user" in the "@JFM" preferences and MainActivity replaces the task.
 * Failures show a message instead.
 */
package com.solsavan.ojfm.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import views.RegisterView
import com.solsavan.ojfm.R
import com.solsavan.ojfm.networks.requests.RegisterRequest
import com.solsavan.ojfm.networks.responses.EmptyResponse
import com.solsavan.ojfm.networks.responses.RegisterResponse
import app.ui.binding.OtpBinding
import app.priority.AlertDialogBuilder
import com.solsavan.ojfm.activities.BaseActivity
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.listeners.ScreenClickListener
import app.network.ApiClient
import app.network.callbacks.RegisterPresenter
import com.google.gson.Gson

class OTPActivity : BaseActivity(), RegisterView {
    lateinit var binding: OtpBinding
    lateinit var otpInput1: AppCompatEditText
    lateinit var otpInput2: AppCompatEditText
    lateinit var otpInput3: AppCompatEditText
    lateinit var otpInput4: AppCompatEditText
    lateinit var otpInput5: AppCompatEditText
    lateinit var otpInput6: AppCompatEditText
    lateinit var viewModel: RegisterPresenter
    /**
     * Index i holds the i-th field on screen, and both listener types index into this list by
     * position. It must be fully populated before any OtpTextWatcher is constructed.
     */
    val inputFields = ArrayList<AppCompatEditText>()

    companion object {
        // Held in the companion, so its value does not belong to any one activity instance.
        // onCreate only reads phoneNo from it for the verification label.
        @JvmField var registerRequest: RegisterRequest? = null

        // Whitespace counts as text here, since the string is not trimmed.
        @JvmStatic fun hasText(text: AppCompatEditText): Boolean {
            return text.text.toString().isNotEmpty()
        }
        @JvmField var otpMode=0;
    }

    // On backspace in an empty field, moves focus to the previous field
    inner class BackspaceKeyListener(val position: Int) : View.OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // The position check keeps index 0 from reaching position - 1, so backspace in
                    // the first empty field does nothing extra.
                    if (inputFields.get(position).text.toString().length == 0 && position != 0) {
                        inputFields.get(position - 1).requestFocus()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the field's normal delete handling
            // still runs.
            return false
        }
    }

    // Keeps a single character per field and moves focus forward or back
    inner class OtpTextWatcher(val position: Int) : TextWatcher {
        var isFirst = false
        var isLast = false

        /**
         * Evaluated once at construction, so inputFields.size must already be 6 for position 5 to
         * be marked last. With else-if, a single-field list would mark its only field first but
         * not last.
         */
        init {
            if (position == 0) {
                isFirst = true
            } else if (position == (inputFields.size - 1)) {
                isLast = true
            }
        }

        private var previousText = ""

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // Keeps only the characters just inserted (start, count), trimmed. Typing "7"
            // into a field holding "3" yields "7", so the new digit replaces the old one. A
            // deletion yields "".
            previousText = text.subSequence(start, count + start).toString().trim { it <= ' ' }
        }

        override fun afterTextChanged(text: Editable) {
            var putText = previousText
            // A paste of "123456" into one field keeps only "1"; the other digits are not spread
            // to later fields.
            if (putText.length > 1) {
                putText = putText.get(0).toString()
            }
            // The watcher is detached while setText runs so the programmatic change does not call
            // afterTextChanged again and recurse. setSelection puts the cursor after the kept
            // character.
            inputFields.get(position).removeTextChangedListener(this)
            inputFields.get(position).setText(putText)
            inputFields.get(position).setSelection(putText.length)
            inputFields.get(position).addTextChangedListener(this)
            val length = putText.length
            // Example: typing into field 2 moves focus to field 3. Filling field 5 while fields
            // 0–4 are non-empty clears focus instead, because that field is last and the code is
            // complete.
            if (length == 1) {
                if (!isLast) {
                    inputFields.get(position + 1).requestFocus()
                }
                var isComplete = true
                for (inputField in inputFields) {
                    val str = inputField.text.toString().trim { it <= ' ' }
                    if (str.length == 0) {
                        isComplete = false
                        break
                    }
                }
                if (isComplete && isLast) {
                    inputFields.get(position).clearFocus()
                }
            } else if (!isFirst) {
                inputFields.get(position - 1).requestFocus()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = OtpBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The presenter is obtained through ViewModelProvider, so it belongs to this activity's
        // ViewModel store. Setting view routes its results to the callbacks below.
        viewModel =
            ViewModelProvider(this).get(RegisterPresenter::class.java)
        viewModel.view = this
        binding.apply {
            otpInput1 = etOtpOne
            otpInput2 = etOtpTwo
            otpInput3 = etOtpThree
            otpInput4 = etOtpFour
            otpInput5 = etOtpFive
            otpInput6 = etOtpSix
            tvVerificationPhone.text = registerRequest?.phoneNo
            this@OTPActivity.inputFields.add(otpInput1)
            this@OTPActivity.inputFields.add(otpInput2)
            this@OTPActivity.inputFields.add(otpInput3)
            this@OTPActivity.inputFields.add(otpInput4)
            this@OTPActivity.inputFields.add(otpInput5)
            this@OTPActivity.inputFields.add(otpInput6)

            // The watchers are attached only after all six fields are in inputFields, which
            // OtpTextWatcher's init relies on.
            otpInput1.requestFocus()
            otpInput1.addTextChangedListener(OtpTextWatcher(0))
            otpInput2.addTextChangedListener(OtpTextWatcher(1))
            otpInput3.addTextChangedListener(OtpTextWatcher(2))
            otpInput4.addTextChangedListener(OtpTextWatcher(3))
            otpInput5.addTextChangedListener(OtpTextWatcher(4))
            otpInput6.addTextChangedListener(OtpTextWatcher(5))


            otpInput1.setOnKeyListener(BackspaceKeyListener(0))
            otpInput2.setOnKeyListener(BackspaceKeyListener(1))
            otpInput3.setOnKeyListener(BackspaceKeyListener(2))
            otpInput4.setOnKeyListener(BackspaceKeyListener(3))
            otpInput5.setOnKeyListener(BackspaceKeyListener(4))
            otpInput6.setOnKeyListener(BackspaceKeyListener(5))
            btnVerify.setOnClickListener(ClickHandler2(11, this@OTPActivity))
            ivBack.setOnClickListener(ScreenClickListener(13, this@OTPActivity))
            tvOtpResend.setOnClickListener(ClickHandler(this@OTPActivity, 10))

        }

    }
    fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // Clearing the task leaves MainActivity alone on the back stack, so Back cannot return to
        // this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
    override fun onRegisterSuccess(res: RegisterResponse) {
        // The dismiss is wrapped so that any exception from it is swallowed and the saving below
        // still runs.
        try {
            loadingDialog?.dismiss()
        } catch (e:Exception){}
        var data=res.data
        // With null data, the dialog is dismissed but nothing is saved and the screen stays open.
        if(data!=null){

            val context: Context = ApiClient.mAppContext!!
            val sharedPreferences = context.getSharedPreferences("@JFM", Context.MODE_PRIVATE)
            val jsonStr = Gson().toJson(data)
            // apply() commits the edit to memory at once and writes it to disk asynchronously,
            // before navigation.
            sharedPreferences.edit().putString("user", jsonStr).apply()
            navigateToMain()
        }

    }
    /**
     * Follows the same save-and-navigate path as onRegisterSuccess.
     */
    override fun onVerifySuccess(res: RegisterResponse) {
        try {
            loadingDialog?.dismiss()
        } catch (e:Exception){}
        val data=res.data
        if(data!=null){

            val context: Context = ApiClient.mAppContext!!
            val sharedPreferences = context.getSharedPreferences("@JFM", Context.MODE_PRIVATE)
            val jsonStr = Gson().toJson(data)
            sharedPreferences.edit().putString("user", jsonStr).apply()

            navigateToMain()


        }

    }
    override fun onResendOtp(emptyResponse: EmptyResponse) {
        try {
            loadingDialog?.dismiss()
        } catch (e:Exception){}
        // The toast shows the response's message converted to a string.
        Toast.makeText(this@OTPActivity, emptyResponse.responseMessage.toString()                                       , Toast.LENGTH_SHORT).show()

    }
    override fun onRegisterFailure(message: String, code: String) {
        try {
            loadingDialog?.dismiss()
        } catch (e:Exception){}
        showMessage(this,message)
    }
    /**
     * The message is shown twice: briefly as a toast and then in an alert titled with the
     * errorTitle string.
     */
    override fun onError(message: String, errorCode: String) {
        Toast.makeText(this@OTPActivity, message                                           , Toast.LENGTH_SHORT).show()

        try {
            loadingDialog?.dismiss()
        } catch (e:Exception){}
        val alert=AlertDialogBuilder(this)
        alert.show(getString(R.string.errorTitle),message)
    }
}
