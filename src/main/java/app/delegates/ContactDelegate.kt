package app.delegates

import com.solsavan.ojfm.model.ContactInfoVO

/**
 * A job post's contact rows: the name row (edit the contact) and the action row (delete it).
 */
interface ContactDelegate {
    fun onContactInfoClicked(vo: ContactInfoVO)
    fun onDeleteContactInfo(vo: ContactInfoVO)
}
