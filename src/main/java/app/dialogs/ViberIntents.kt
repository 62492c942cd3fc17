package app.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens a chat with a Viber number, or the dialer with it when Viber is not installed.
 */
object ViberIntents {
    fun open(view: View, number: String?) {
        if (number.isNullOrEmpty()) return
        val context = view.context
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("viber://chat?number=" + Uri.encode(number))))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }
    }
}
