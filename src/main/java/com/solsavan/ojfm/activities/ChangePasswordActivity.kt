/*
 * Shows ChangePasswordDialog over a screen that has only a top bar, and closes the screen once
 * that dialog is destroyed. The activity has no form of its own; all input happens in the dialog.
 */
package com.solsavan.ojfm.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialogs.ChangePasswordDialog
import app.ui.binding.ToolbarBinding
import app.ui.binding.requireView
import com.solsavan.ojfm.R

/** The change-password screen of the agency profile: ChangePasswordDialog over a top bar; it ends with the dialog. */
class ChangePasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_change_password, null)
        setContentView(root)
        val toolbar = ToolbarBinding.bind(requireView(root, R.id.toolbar))
        toolbar.title.text = getString(R.string.str_change_password)
        toolbar.toolbar.setNavigationOnClickListener { finish() }

        // The second argument false limits the callback to fragments of this manager. Finishing is
        // skipped during a configuration change, because the dialog is destroyed and rebuilt there
        // and the screen must stay.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is ChangePasswordDialog && !isChangingConfigurations) finish()
            }
        }, false)
        // Only on first creation: after a rotation the fragment manager restores the dialog
        // itself, and a second show would stack two dialogs.
        if (savedInstanceState == null) ChangePasswordDialog().show(supportFragmentManager, "changepassword")
    }
}
