package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.delegates.AgencyPhoneDelegate
import app.listeners.ClickHandler
import app.listeners.ScreenClickListener
import app.ui.binding.AddPhoneNumberDialogBinding

/**
 * The profile screens' phone dialog: [label] is its title and [editMode] its mode (1 adds a phone,
 * 2 replaces the one being edited); OK hands the number to [delegate] (ClickHandler 25).
 */
class InputDialogFragment : DialogFragment() {

    @JvmField
    var binding: AddPhoneNumberDialogBinding? = null
    lateinit var delegate: AgencyPhoneDelegate
    private var value = ""

    companion object Factory {
        @JvmField
        var label = ""
        var editMode = 1

        /** The dialog for [title]; [editMode] 1 adds a phone, 2 edits [value]. */
        fun newInstance(title: String, editMode: Int, callback: AgencyPhoneDelegate, value: String): InputDialogFragment {
            label = title
            this.editMode = editMode
            return InputDialogFragment().also {
                it.delegate = callback
                it.value = value
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddPhoneNumberDialogBinding.inflate(inflater, container)
        this.binding = binding
        isCancelable = false
        binding.tvMessage.text = label
        (binding.dividerView as EditText).setText(value)
        // headerView is the cancel button and tvTitle the save button of dialog_add_phone_number.
        binding.headerView.setOnClickListener(ScreenClickListener(-1, this))
        binding.tvTitle.setOnClickListener(ClickHandler(this, 25))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
