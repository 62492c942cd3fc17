package app.listing

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.WindowManager
import android.widget.TextView
import androidx.emoji2.text.f_2
import androidx.fragment.app.Fragment
import com.solsavan.ojfm.R
import y.a_2

open class InvalidSessionFragment : Fragment() {

    fun showInvalidSessionDialog(activity: Activity, message: String?) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_invalid_session)
        if (dialog.window != null) {

            dialog.window!!.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    a_2.b(
                        activity.applicationContext,
                        android.R.color.transparent
                    )
                )
            )
        }
        dialog.findViewById<TextView>(R.id.tvMessage).text = message
        // Back presses and outside taps cannot dismiss this dialog.
        dialog.setCancelable(false)
        dialog.show()

        // The no-argument Handler uses the calling thread's looper, so this must run on a thread
        // that has one, such as the main thread.
        val handler = Handler()
        // The posted task runs 1000 ms after the dialog is shown.
        handler.postDelayed(
            f_2(dialog, this, activity, 2),
            1000,
        )
    }

    companion object {

        const val DEFAULT_MODE = 0
    }
}
