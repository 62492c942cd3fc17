/*
 * Shows a read-only message dialog. It reuses the confirmation layout with a fixed title, puts the
 * static message in the body and keeps only the OK button. Because message is a shared companion
 * field, the dialog shows whatever text was last assigned before its view was created.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.ConfirmationDialogBinding
import com.solsavan.ojfm.R

/**
 * Shows the full text of a black- or white-box entry ([message], set before showing) with an OK
 * button that closes it.
 */
class MessageDialogFragment : DialogFragment() {

    /**
     * Static, so every instance shares it.
     */
    companion object {
        var message = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ConfirmationDialogBinding.inflate(inflater, container)
        binding.titleText.text = getString(R.string.str_message)
        binding.messageText.text = message
        // Cancel is hidden, which leaves OK as the only way out.
        binding.btnCancel.visibility = View.GONE
        binding.btnOk.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Transparent background, full width, height fitted to the text.
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
