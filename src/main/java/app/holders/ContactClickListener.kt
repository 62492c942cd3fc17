package app.holders

import android.content.Intent
import android.net.Uri
import android.view.View
import com.solsavan.ojfm.model.ContactInfoVO

/**
 * A contact's phone ([action] 0, contact list) or e-mail ([action] 1, job post): the dialer or an
 * e-mail to the address.
 */
class ContactClickListener(val vo: ContactInfoVO, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 0) ContactIntents.dial(view, vo.phone) else ContactIntents.email(view, vo.email)
    }
}

/**
 * The dialer and e-mail intents of the contact rows.
 */
object ContactIntents {
    fun dial(view: View, phone: String?) {
        if (phone.isNullOrEmpty()) return
        view.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun email(view: View, address: String?) {
        if (address.isNullOrEmpty()) return
        view.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
    }
}
