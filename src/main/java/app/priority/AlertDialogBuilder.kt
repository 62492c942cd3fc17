package app.priority

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import app.ui.binding.ConfirmationDialogBinding

/**
 * The app's alerts: [show] opens a title + message dialog with an OK button (the confirmation
 * layout), [create] builds (without showing) the non-cancelable loading dialog.
 */
class AlertDialogBuilder(val context: Context) {

    /** The confirmation layout of the last alert; callers may inflate their own into it. */
    var binding: ConfirmationDialogBinding? = null

    /** Shows [title] and [message]; OK closes the dialog. */
    fun show(title: String, message: String) {
        val view = ConfirmationDialogBinding.inflate(LayoutInflater.from(context))
        binding = view
        val dialog = AlertDialog.Builder(context).setView(view.root).create()
        view.tvTitle.text = title
        view.tvMessage.text = message
        view.btnCancel.visibility = View.GONE
        view.btnOk.setOnClickListener { dialog.dismiss() }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** A loading dialog (a spinner on a transparent window) that the caller shows and dismisses. */
    fun create(): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setView(ProgressBar(context))
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
