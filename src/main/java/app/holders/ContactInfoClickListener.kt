package app.holders

import android.view.View
import com.solsavan.ojfm.model.ContactInfoVO

/**
 * A contact's e-mail ([action] 0, contact list) or phone ([action] 1, job post): an e-mail to the
 * address or the dialer.
 */
class ContactInfoClickListener(val vo: ContactInfoVO, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 0) ContactIntents.email(view, vo.email) else ContactIntents.dial(view, vo.phone)
    }
}
