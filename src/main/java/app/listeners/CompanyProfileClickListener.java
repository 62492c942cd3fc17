/*
 * Dispatches clicks on the company profile screen by an integer action code fixed at construction.
 * Code 0 closes the activity, and every other code opens a password-change dialog. One instance is
 * built per view, so the same class serves two buttons.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.ChangePasswordDialog;
import com.solsavan.ojfm.activities.CompanyProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyProfileClickListener implements View.OnClickListener {

    /**
     * Activity whose screen and fragment manager each branch acts on.
     */
    public final CompanyProfileActivity activity;
    public final int action;

    public CompanyProfileClickListener(final CompanyProfileActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Only 0 is matched explicitly; any other value, including 1 or a negative number, falls
        // into the dialog branch.
        switch (this.action) {
            case 0: {
                final Activity act = this.activity;
                final int pickNone = CompanyProfileActivity.PICK_NONE;
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.finish();
                return;
            }
            default: {
                final FragmentActivity act = this.activity;
                final int pickNone = CompanyProfileActivity.PICK_NONE;
                Intrinsics.checkNotNullParameter(act, "this$0");
                new ChangePasswordDialog().show(act.getSupportFragmentManager(), "ChangePassword");
                return;
            }
        }
    }
}
