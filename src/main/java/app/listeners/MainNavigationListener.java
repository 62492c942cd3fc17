/*
 * Reacts to each navigation change in the main activity by switching the activity's toggle. It
 * turns the toggle on for the home destination and off for the job seeker, company, agency and
 * account destinations. Any other destination leaves it unchanged.
 */
package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.solsavan.ojfm.R;
import com.solsavan.ojfm.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavigationListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public MainNavigationListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController noName_0, NavDestination destination, Bundle arguments) {
        MainActivity act = this.activity;
        int i = MainActivity.state;
        Intrinsics.checkNotNullParameter(act, "this$0");
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(destination, "destination");

        // The default branch does nothing, so the toggle keeps whatever the last listed
        // destination set. For example, going from account to an unlisted screen leaves it off.
        switch (destination.getId()) {
            case R.id.navigation_home:
                act.setToggleEnabled(true);
                break;
            case R.id.navigation_jobseeker:
            case R.id.navigation_company:
            case R.id.navigation_agency:
            case R.id.navigation_account:
                act.setToggleEnabled(false);
                break;
            default:
                break;
        }
    }
}
