package com.solsavan.ojfm.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.listing.InvalidSessionFragment
import app.network.ApiClient
import app.priority.AlertDialogBuilder
import com.google.firebase.FirebaseApp
import java.util.Locale

/**
 * Base of the app's screens. Any screen may be the first of the process, so each one sets up the app
 * (network context, Firebase, chosen language); it holds the loading dialog that screens, their
 * fragments and click listeners show while a request runs, and the message helpers their replies use.
 */
open class BaseActivity : AppCompatActivity() {

    /** A modal spinner, built in [onCreate]; shown while a request runs. */
    @JvmField
    var loadingDialog: Dialog? = null

    /** Applies the language chosen in the language dialog ("@Jfm@Loc@lization", "language_key"). */
    override fun attachBaseContext(newBase: Context) {
        val language = newBase.getSharedPreferences("@Jfm@Loc@lization", Context.MODE_PRIVATE)
            .getString("language_key", "my")!!
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(language))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ApiClient.mAppContext = applicationContext
        // Settings from the app's resources (res/values/firebase.xml); a second call returns the same app.
        FirebaseApp.initializeApp(applicationContext)
        super.onCreate(savedInstanceState)
        loadingDialog = AlertDialogBuilder(this).create()
    }

    /** Shows or hides [loadingDialog]. */
    fun showLoading(show: Boolean) {
        if (show) loadingDialog?.show() else loadingDialog?.dismiss()
    }

    fun showToastMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** The reply for an expired session ("1001"): the session-expired dialog, then the login screen. */
    fun showMessage(context: Context, message: String?) {
        InvalidSessionFragment().showInvalidSessionDialog(context as Activity, message)
    }
}
