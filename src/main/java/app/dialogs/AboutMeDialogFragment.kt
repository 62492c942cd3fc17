/*
 * Lets the user edit an "about me" text in a dialog that cannot be cancelled, and passes the
 * trimmed result to the host. onAttach takes the host context as the AboutMeListener. onCreateView
 * builds the binding from the looked-up views, prefills the field from the companion aboutMe and
 * wires up the two buttons. Save does five things in order: it checks the field is not blank,
 * clears focus, hides the keyboard, sends the text to the listener and dismisses. onStart widens
 * the window to the parent's width.
 */
package app.dialogs

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.callbacks.AboutMeListener
import app.ui.binding.AboutMeBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.solsavan.ojfm.R

class AboutMeDialogFragment : DialogFragment() {

    /**
     * Null until onCreateView assigns it; the later code reaches it with !!.
     */
    private var binding: AboutMeBinding? = null
    private var rootView: View? = null
    /**
     * Assigned in onAttach, which runs before the view exists, so it is set by the time Save can
     * be tapped.
     */
    var listener: AboutMeListener? = null



    companion object {
         /**
          * Read once per view creation to prefill the field. Edits are not written back here; the
          * new text reaches the host only through listener.
          */
         @JvmField
         var aboutMe = ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement AboutMeListener, or this cast throws ClassCastException
        // when the dialog attaches.
        listener = context as AboutMeListener
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_about_me, container, false)
        val btncancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_cancel))
        val btsave = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_save)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_save))
        val etaboutme = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.et_about_me)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.et_about_me))
        val lbldialogaboutme = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_dialog_about_me)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_dialog_about_me))
        // The result is discarded. The call only makes the dialog fail early if the description
        // label is missing from the layout.
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.lbl_dialog_description)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lbl_dialog_description))
        // The root must be a CardView, or this cast throws.
        binding = AboutMeBinding(
            view as CardView, btncancel, btsave, etaboutme, lbldialogaboutme
        )
        rootView = view
        isCancelable = false

        binding!!.etAboutMe.setText(aboutMe)
        binding!!.apply {
            btnCancel.setOnClickListener {
                dismiss()
            }

            btnSave.setOnClickListener {
                // For an empty or whitespace-only field such as "   ", isValid puts an error on
                // the field and returns false. The dialog then stays open and the listener is not
                // called.
                if (isValid(etAboutMe, getString(R.string.str_about_me))) {
                    etAboutMe.clearFocus()
                    // Runs before dismiss, while the field and root are still attached to the
                    // dialog's window and can give a window token.
                    requireContext().hideKeyboard(listOf(etAboutMe), root)

                    // Leading and trailing spaces are removed before sending, so "  hi  " arrives
                    // as "hi".
                    listener!!.sendAboutMeData(etAboutMe.text.toString().trim())
                    dismiss()
                }
            }
        }

        return view
    }



    /** True when [field] holds text; otherwise [field] shows that [name] is required. */
    private fun isValid(field: EditText, name: String): Boolean {
        // isNullOrBlank treats whitespace-only text as missing. The error text is name, a colon
        // and a space, followed by the R.string.require text.
        if (field.text.isNullOrBlank()) {
            field.error = "$name: " + getString(R.string.require)
            return false
        }
        return true
    }

    /** Hides the soft keyboard opened for any of [fields], whose window [root] is in. */
    private fun Context.hideKeyboard(fields: List<View>, root: View) {
        val keyboard = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Asks the input method to hide for each field's window, with no extra flags.
        fields.forEach { keyboard.hideSoftInputFromWindow(it.windowToken, 0) }
        // Also asks with the root's token, so a request is still made when fields is empty.
        keyboard.hideSoftInputFromWindow(root.windowToken, 0)
    }

    override fun onStart() {
        super.onStart()
        //Make the fragment width similar to the parent view
        dialog?.apply {
            this.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            // Full parent width with height fitted to content, over the transparent background set
            // just above.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


}
