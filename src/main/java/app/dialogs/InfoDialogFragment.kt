/*
 * Asks the user to confirm deleting a contact, using a title and message from companion fields
 * that must be set before showing. OK calls the delegate's deleteContact and then dismisses;
 * Cancel only dismisses.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.callbacks.ContactDeleteListener
import app.ui.binding.ConfirmationDialogBinding

class InfoDialogFragment(
    val delegate: ContactDeleteListener
) : DialogFragment() {
    private lateinit var rootView: View
    /**
     * Holds the binding only between onCreateView and onDestroyView.
     */
    private var binding: ConfirmationDialogBinding? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding =  ConfirmationDialogBinding.inflate(inflater, container)
        this.binding = binding
        rootView = binding.root

        // title and description are companion fields shared by every instance, read here when the
        // view is built.
        binding.titleText.text = title
        binding.messageText.text = description

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnOk.setOnClickListener {
            // The delegate is called before dismiss, so deletion starts while the dialog is still
            // showing.
            delegate.deleteContact()
            dismiss()
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is destroyed, so this fragment does not keep the old
        // views.
        binding = null
    }

    companion object {
      var title = ""
      var description = ""
    }

    override fun onStart() {
        super.onStart()
        //Make the fragment width similar to the parent view
        dialog?.apply {
            this.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            // Full parent width with height fitted to content, over a transparent background.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
