/*
 * Builds a job-post contact from a small form and writes it into the host activity's contact list.
 * The form is prefilled from the static companion fields and checked on Save, which then replaces
 * or appends the entry and redraws the list. Because the companion fields are static, they must be
 * set or cleared before each show: a contactInfo left over from an earlier edit would prefill the
 * form and make Save replace that entry. The server is called only for an edited contact with a
 * non-null contactId on a job whose jobId is not -1.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.network.ApiClient
import app.network.callbacks.ContactEditCallback
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.AddPostJobActivity
import com.solsavan.ojfm.model.ContactInfoVO
import com.solsavan.ojfm.networks.requests.ContactEditRequest

/**
 * Adds a contact person to the job post of [activity], or edits [contactInfo] (id [contactId]).
 * Save puts the contact into the post's contact list; a saved contact of a saved job is also
 * updated on the server (editJobContactInfo).
 */
class AddContactDialogFragment(private val activity: AddPostJobActivity) : DialogFragment() {

    /**
     * Static, so shared by every instance and kept across shows until the caller overwrites it.
     */
    companion object {
        /** The contact being edited, null to add one; set before showing. */
        @JvmField
        var contactInfo: ContactInfoVO? = null
        /**
         * Copied into every contact this dialog saves. A null value skips the server update even
         * when editing.
         */
        @JvmField
        var contactId: Int? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_add_contact, container, false)
        val name = view.findViewById<EditText>(R.id.et_contact_name)
        val phone = view.findViewById<EditText>(R.id.et_contact_phone)
        val viber = view.findViewById<EditText>(R.id.et_contact_viber)
        val email = view.findViewById<EditText>(R.id.et_contact_email)
        // Prefills only when editing; for an add, all four fields start empty.
        contactInfo?.let {
            name.setText(it.name)
            phone.setText(it.phone)
            viber.setText(it.viber)
            email.setText(it.email)
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_save).setOnClickListener {
            // Name is checked before phone, so with both empty only the name error shows. Viber
            // and email may stay empty.
            if (name.text.isNullOrEmpty()) {
                name.error = getString(R.string.pls_type_your_name)
            } else if (phone.text.isNullOrEmpty()) {
                phone.error = getString(R.string.pls_type_your_phone)
            } else {
                // The new object reuses contactId, so an edit keeps the entry's id. A failed check
                // never reaches dismiss, which leaves the dialog open with its error.
                save(ContactInfoVO(contactId, name.text.toString(), phone.text.toString(), viber.text.toString(), email.text.toString()))
                dismiss()
            }
        }
        return view
    }

    private fun save(contact: ContactInfoVO) {
        val edited = contactInfo
        // indexOf relies on ContactInfoVO's equals. If the edited object is no longer in the list,
        // index is -1 and the edit is appended instead.
        val index = if (edited == null) -1 else activity.contactList.indexOf(edited)
        if (index >= 0) activity.contactList[index] = contact else activity.contactList.add(contact)
        // The local list has already changed at this point, whatever the server later replies. The
        // reply goes to the activity's view model through the callback.
        if (edited != null && contactId != null && AddPostJobActivity.jobId != -1) {
            val request = ContactEditRequest(contactId, contact.name, contact.phone, contact.viber, contact.email)
            ApiClient.getService().editJobContactInfo(request).enqueue(ContactEditCallback(activity.getViewModel()))
        }
        // The redraw runs after the list change, so the shown list includes the saved contact.
        activity.showContactList()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background lets the layout's own shape show; the dialog spans
            // the full width and wraps its content height.
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
