/*
 * Handles clicks for one of two main-screen actions, chosen by the action code fixed at
 * construction. Code 0 hides the notification badge and then opens the notifications screen above
 * the main activity. Any other code, such as 1, closes the drawer if needed, opens the login
 * screen and finishes the main activity.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;


import com.solsavan.ojfm.activities.LoginActivity;
import com.solsavan.ojfm.activities.MainActivity;
import com.solsavan.ojfm.activities.NotificationActivity;

public final class MainActionClickListener implements View.OnClickListener {
    /**
     * Host activity whose view binding and navigation every click uses.
     */
    public final MainActivity activity;
    /** 0 opens the notifications screen; any other value opens the login screen. */
    public final int action;

    public MainActionClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final MainActivity activity = this.activity;
                // Throws at click time if the stored activity is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBinding().notificationBadge.setVisibility(View.GONE);
                activity.startActivity(new Intent(activity, NotificationActivity.class));
                break;
            default:
                final MainActivity activity1 = this.activity;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // The drawer is only closed when it is open.
                if (activity1.getBinding().drawerLayout.isOpen()) activity1.getBinding().drawerLayout.close();
                activity1.startActivity(new Intent(activity1, LoginActivity.class));
                // Finishing removes the main activity, so backing out of login does not return to
                // it.
                activity1.finish();
                break;
        }
    }
}
