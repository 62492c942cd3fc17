/*
 * Handles main-screen navigation clicks by action code. Code 0 sends the nav host to the home
 * destination, and code 1 opens the language dialog. Any other code closes the drawer if it is
 * open and then opens the same language dialog. Both dialog paths use the tag "language".
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import app.dialogs.LanguageDialogFragment;
import com.solsavan.ojfm.R;
import com.solsavan.ojfm.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainDrawerClickListener(final MainActivity activity, final int action) {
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
                // Null arguments and options open the home destination with no bundle and the
                // graph's default navigation settings.
                Navigation.findNavController(act, R.id.nav_host_fragment).navigate(R.id.navigation_home, null, null);
                return;
            }
            case 1: {
                final FragmentActivity act = this.activity;
                final int state = MainActivity.state;
                Intrinsics.checkNotNullParameter(act, "this$0");
                new LanguageDialogFragment().show(act.getSupportFragmentManager(), "language");
                return;
            }
            default:
                final MainActivity act = this.activity;
                final int state = MainActivity.state;
                Intrinsics.checkNotNullParameter(act, "this$0");
                // The drawer is closed first so it is not left open behind the dialog; when
                // already closed, the dialog opens directly.
                if (act.getBinding().drawerLayout.isOpen()) {
                    act.getBinding().drawerLayout.close();
                }
                new LanguageDialogFragment().show(act.getSupportFragmentManager(), "language");
        }
    }
}
