/*
 * Handles two main-screen clicks by action code. Code 0 opens the navigation drawer. Any other
 * code closes the drawer if it is open and then starts the profile activity on top of the main
 * one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;


import com.solsavan.ojfm.activities.MainActivity;
import com.solsavan.ojfm.activities.MyProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainProfileClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainProfileClickListener(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final MainActivity act = this.activity;
                final int state = MainActivity.state;
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.getBinding().drawerLayout.open();
                return;
            }
            default: {
                final MainActivity act = this.activity;
                final int state = MainActivity.state;
                Intrinsics.checkNotNullParameter(act, "this$0");
                if (act.getBinding().drawerLayout.isOpen()) {
                    act.getBinding().drawerLayout.close();
                }
                // No flags are set and the main activity is not finished, so it stays in the back
                // stack beneath the profile screen.
                act.startActivity(new Intent(act, MyProfileActivity.class));
            }
        }
    }
}
