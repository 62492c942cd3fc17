/*
 * Shows a non-cancellable dialog with a message and two tap targets, both wired in onCreateView.
 * Callers use create, which stores the message in the companion before building the dialog, and
 * onCreateView later copies that shared text into tvMessage. The listener comes from the
 * constructor or, when the system rebuilds the dialog through the no-argument constructor, from
 * the host context in onAttach. onStart then widens the window and clears its background.
 */
package app.dialogs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.core.content.ContextCompat
import app.delegates.MessageDialogListener
import app.listeners.ClickHandler2
import app.ui.binding.AddPhoneNumberDialogBinding

class AddPhoneNumberDialog() : DialogFragment() {

    /** The screen that takes the typed number; a dialog the system recreates takes its host again. */
    lateinit var listener: MessageDialogListener

    constructor(listener: MessageDialogListener) : this() {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an unset listener is replaced, so one passed through create is kept. A host that
        // does not implement MessageDialogListener makes this cast throw ClassCastException.
        if (!::listener.isInitialized) listener = context as MessageDialogListener
    }

    @JvmField
    var binding: AddPhoneNumberDialogBinding? = null

    lateinit var mView: View

    companion object {

        @JvmField
        var message: String = ""

        fun create(message: String, listener: MessageDialogListener): AddPhoneNumberDialog {
            this.message = message
            return AddPhoneNumberDialog(listener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val inflatedBinding = AddPhoneNumberDialogBinding.inflate(inflater, container)
        binding = inflatedBinding
        mView = inflatedBinding.root

        isCancelable = false

        with (binding!!) {

            with (tvMessage) {
                text = message
            }
        }

        with (binding!!) {

            with (headerView) {

                // A header tap (the cancel button) closes the dialog.
                setOnClickListener {

                    this@AddPhoneNumberDialog.dismiss()
                }
            }

            with (tvTitle) {

                // A title tap hands the typed phone number to the listener (ClickHandler2 27).
                setOnClickListener(ClickHandler2(27, this@AddPhoneNumberDialog))
            }
        }

        return mView
    }

    override fun onStart() {
        super.onStart()

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog?.apply {
            window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            window!!.setLayout(width, height)
        }
    }
}
