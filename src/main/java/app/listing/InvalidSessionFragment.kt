/*
 * Base fragment that gives subclasses showInvalidSessionDialog. The dialog shows the given message
 * and cannot be cancelled. One second later it closes, the stored preferences are cleared, and
 * LoginActivity is started in place of the current activity.
 */
package app.listing

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.WindowManager
import android.widget.TextView
import android.content.Intent
import androidx.fragment.app.Fragment
import com.solsavan.ojfm.R
import com.solsavan.ojfm.activities.LoginActivity
import androidx.core.content.ContextCompat

open class InvalidSessionFragment : Fragment() {

    fun showInvalidSessionDialog(activity: Activity, message: String?) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_invalid_session)
        // The window can be null, so its size and transparent background are applied only when it
        // exists.
        if (dialog.window != null) {

            dialog.window!!.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        activity.applicationContext,
                        android.R.color.transparent
                    )
                )
            )
        }
        dialog.findViewById<TextView>(R.id.tvMessage).text = message
        // Not cancelable, so the user cannot close it and stay on the screen before the redirect
        // runs.
        dialog.setCancelable(false)
        dialog.show()

        // The no-argument Handler uses the calling thread's Looper, so this method must run on a
        // thread that has one, such as the main thread.
        val handler = Handler()
        handler.postDelayed(
            {
                // The session is over: the stored user is cleared and the user signs in again.
                dialog.dismiss()
                activity.getSharedPreferences("@JFM", Activity.MODE_PRIVATE).edit().clear().apply()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                // Finishing the activity means Back from the login screen does not return to the
                // expired session.
                activity.finish()
            },
            1000,
        )
    }

    companion object {

        const val DEFAULT_MODE = 0
    }
}
