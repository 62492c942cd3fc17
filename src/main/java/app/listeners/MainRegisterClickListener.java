/*
 * Handles clicks for two main-screen actions, chosen by the action code fixed at construction.
 * Code 0 shows a LanguageDialogFragment over the main activity. Any other code, for example 1,
 * closes the drawer if it is open, opens the registration options screen and finishes the main
 * activity.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solsavan.ojfm.activities.MainActivity;
import com.solsavan.ojfm.activities.RegisterOptionActivity;

import app.dialogs.LanguageDialogFragment;

public final class MainRegisterClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /** 0 shows the account dialog; any other value opens the registration options. */
    public final int action;

    public MainRegisterClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            final FragmentActivity fragmentActivity = this.activity;
            // Fails with an exception when the click fires if the stored activity is null.
            Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
            // The fragment manager records the dialog under the tag "account".
            new LanguageDialogFragment().show(fragmentActivity.getSupportFragmentManager(), "account");
            break;
            default:
            final MainActivity activity1 = this.activity;
            Intrinsics.checkNotNullParameter(activity1, "this$0");
            if (activity1.getBinding().drawerLayout.isOpen()) activity1.getBinding().drawerLayout.close();
            activity1.startActivity(new Intent(activity1, RegisterOptionActivity.class));
            // Finishing removes the main activity, so leaving registration options does not return
            // to it.
            activity1.finish();
            break;
        }
    }
}
