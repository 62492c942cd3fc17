package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.e_2
import androidx.fragment.app.DialogFragment
import app.delegates.MessageDialogListener
import app.ui.binding.AddPhoneNumberDialogBinding
import y.a_2

class MessageDialog(
    private val listener: MessageDialogListener
) : DialogFragment() {

    var binding: AddPhoneNumberDialogBinding? = null

    lateinit var mView: View

    companion object {

        /**
         * Shared by every instance; create overwrites it, so any dialog shows the text from the
         * most recent create call.
         */
        private var message: String = ""

        /**
         * Stores the text first, then builds the dialog around the given listener.
         */
        fun create(message: String, listener: MessageDialogListener): MessageDialog {
            this.message = message
            return MessageDialog(listener)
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

        O1()

        with (binding!!) {

            with (tvMessage) {
                text = message
            }
        }

        with (binding!!) {

            with (headerView) {

                // A header tap closes the dialog, then reports dismiss to the listener.
                setOnClickListener {

                    this@MessageDialog.dismiss()
                    listener.dismiss()
                }
            }

            with (tvTitle) {

                // A title tap closes the dialog, then reports accept to the listener.
                setOnClickListener {

                    this@MessageDialog.dismiss()
                    listener.accept()
                }
            }
        }

        return mView
    }

    override fun r1() {
        super.r1()

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog?.apply {
            e_2.e(window!!, ColorDrawable(a_2.b(F1(), android.R.color.transparent)), this, width, height)
        }
    }
}
