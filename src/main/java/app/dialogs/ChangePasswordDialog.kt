/*
 * Runs a non-cancelable password-change dialog with current, new and confirm fields, each masked
 * by default and revealed or re-masked by its eye icon. onCreateView inflates and checks the
 * layout, builds the binding, creates the loading dialog and gets a ChangePasswordHolder scoped to
 * this fragment, registering this dialog as its PasswordChangeView. Save is handled by
 * ActionClickListener, and the outcome comes back through showError, showInvalidSession or
 * onPasswordChanged, each of which first dismisses the loading dialog. Those callbacks read
 * rootView or the activity, so onCreateView must have run before any of them. onStart then sizes
 * the window to full width with a transparent background.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.network.callbacks.ChangePasswordHolder
import app.priority.AlertDialogBuilder
import app.ui.binding.ChangePasswordBinding
import views.PasswordChangeView
import androidx.core.content.ContextCompat
import app.util.PasswordTransformation
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.LoginActivity
import com.solsavan.ojfm.networks.responses.EmptyResponse

class ChangePasswordDialog : BaseDialogFragment(), PasswordChangeView {
    /**
     * Visibility flags for the three fields: false means masked, which matches the
     * PasswordTransformation set in onCreateView; each is flipped only by its icon's click
     * listener.
     */
    var showCurrentPass: Boolean = false
    var showNewPass: Boolean = false
    var showConfirmPass: Boolean = false
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, and the
     * same holds for viewModel and rootView.
     */
    lateinit var binding: ChangePasswordBinding
    lateinit var viewModel: ChangePasswordHolder
    lateinit var rootView: View

    /**
     * Dismisses the loading dialog, then shows the message in an alert titled with errorTitle,
     * using rootView's context.
     */
    override fun showError(
        message: String,
        details: String,
    ) {
        // Any exception from dismissing is swallowed so the error alert is still shown.
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }
        val context = rootView.context
        AlertDialogBuilder(context).show(getString(R.string.errorTitle), message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.dialog_change_password, container, false)

        // Looks up a view of the layout; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val btnCancel = findRequired<MaterialButton>(R.id.btn_cancel)
        val btnSave = findRequired<MaterialButton>(R.id.btn_save)
        val etConfirmPassword = findRequired<AppCompatEditText>(R.id.et_confirm_password)
        val etCurrentPassword = findRequired<AppCompatEditText>(R.id.et_current_password)
        val etNewPassword = findRequired<AppCompatEditText>(R.id.et_new_password)
        val ivShowConfirmPass = findRequired<AppCompatImageView>(R.id.iv_show_confirm_pass)
        val ivShowCurrentPass = findRequired<AppCompatImageView>(R.id.iv_show_current_pass)
        val ivShowNewPass = findRequired<AppCompatImageView>(R.id.iv_show_new_pass)
        // The labels are looked up only so that a missing one fails here; they are not kept in the
        // binding.
        findRequired<AppCompatTextView>(R.id.lbl_change_password)
        findRequired<AppCompatTextView>(R.id.lbl_confirm_password)
        findRequired<AppCompatTextView>(R.id.lbl_current_password)
        findRequired<AppCompatTextView>(R.id.lbl_new_password)
        // The cast requires the layout's root to be a CardView, otherwise a ClassCastException is
        // thrown.
        binding =
            ChangePasswordBinding(
                rootView as CardView,
                btnCancel,
                btnSave,
                etConfirmPassword,
                etCurrentPassword,
                etNewPassword,
                ivShowConfirmPass,
                ivShowCurrentPass,
                ivShowNewPass,
            )
        rootView = binding.root
        val context = rootView.context
        // The loading dialog is only created here; every result callback dismisses it.
        loadingDialog = AlertDialogBuilder(context).create()
        // Back press and outside touches do not close the dialog; it closes only through Cancel, a
        // successful change or the invalid-session path.
        isCancelable = false
        binding.etCurrentPassword.transformationMethod = PasswordTransformation
        binding.etNewPassword.transformationMethod = PasswordTransformation
        binding.etConfirmPassword.transformationMethod = PasswordTransformation

        // ViewModelProvider(this) keys the holder to this fragment, and assigning view points it
        // at this dialog's PasswordChangeView callbacks.
        viewModel =
            ViewModelProvider(this)[ChangePasswordHolder::class.java].apply {
                view = this@ChangePasswordDialog
            }

        // Toggle: when shown, the field is masked again and the show-eye icon returns; when
        // masked, HideReturnsTransformationMethod reveals the text and the hide-eye icon appears.
        // For example, the first tap turns false into true and reveals the password.
        binding.ivShowCurrentPass.setOnClickListener {
            if (showCurrentPass) {
                showCurrentPass = false
                binding.ivShowCurrentPass.setImageResource(R.drawable.ic_show_pass_eye)
                binding.etCurrentPassword.transformationMethod = PasswordTransformation
            } else {
                showCurrentPass = true
                binding.ivShowCurrentPass.setImageResource(R.drawable.ic_hide_pass_eye)
                binding.etCurrentPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            }
        }
        // Same toggle as the current-password icon, applied to the new-password field and
        // showNewPass.
        binding.ivShowNewPass.setOnClickListener {
            if (showNewPass) {
                showNewPass = false
                binding.ivShowNewPass.setImageResource(R.drawable.ic_show_pass_eye)
                binding.etNewPassword.transformationMethod = PasswordTransformation
            } else {
                showNewPass = true
                binding.ivShowNewPass.setImageResource(R.drawable.ic_hide_pass_eye)
                binding.etNewPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            }
        }
        // Same toggle applied to the confirm-password field and showConfirmPass.
        binding.ivShowConfirmPass.setOnClickListener {
            if (showConfirmPass) {
                showConfirmPass = false
                binding.ivShowConfirmPass.setImageResource(R.drawable.ic_show_pass_eye)
                binding.etConfirmPassword.transformationMethod = PasswordTransformation
            } else {
                showConfirmPass = true
                binding.ivShowConfirmPass.setImageResource(R.drawable.ic_hide_pass_eye)
                binding.etConfirmPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            }
        }

        // Requires all three fields, then sends them with changePassword (ActionClickListener 2).
        binding.btnSave.setOnClickListener(ActionClickListener(2, binding, this))
        // Set a click listener for the Cancel button to close the dialog
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        return rootView
    }

    /**
     * Ends the session: shows a non-cancelable message dialog over the activity, then after one
     * second moves to the login screen; requireActivity throws if the fragment is not attached.
     */
    override fun showInvalidSession(
        message: String,
        details: String,
    ) {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }
        val context = requireActivity()
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_invalid_session)
        val window = dialog.window
        if (window != null) {
            // Wrap-content size and a transparent background leave only the content of
            // dialog_invalid_session visible.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context.applicationContext,android.R.color.transparent)))
        }
        dialog.findViewById<TextView>(R.id.tvMessage).text = message
        dialog.setCancelable(false)
        dialog.show()
        // The runnable runs on this thread's looper after 1000 ms, which keeps the message on
        // screen for a second before the switch.
        Handler().postDelayed(
            {
                // The session is over: the stored user is cleared and the user signs in again.
                dialog.dismiss()
                // clear() removes every key in that preferences file, and apply() writes the
                // change asynchronously.
                context.getSharedPreferences("@JFM", Context.MODE_PRIVATE).edit().clear().apply()
                context.startActivity(Intent(context, LoginActivity::class.java))
                // Finishing the activity removes it from the back stack, so Back from the login
                // screen cannot return to it.
                context.finish()
            },
            1000,
        )
    }

    /**
     * On success, dismisses the loading dialog, toasts the server's responseMessage and closes
     * this dialog.
     */
    override fun onPasswordChanged(response: EmptyResponse) {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
        }
        Toast.makeText(rootView.context, "${response.responseMessage}", Toast.LENGTH_SHORT).show()
        dismiss()
    }

    companion object {
        private const val REQUEST_NONE = 0
    }

    /**
     * Styles the window after super.onStart, when the dialog's window exists.
     */
    override fun onStart() {
        super.onStart()
        // getDialog is null when the fragment is not shown as a dialog, and then nothing is
        // styled.
        val dialog = dialog
        if (dialog != null) {
            // The !! throws if a dialog exists without a window.
            val window = dialog.window!!
            // The transparent background leaves only the CardView's own shape visible.
            window.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(requireContext(),android.R.color.transparent),
                ),
            )
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }
}
