/*
 * Routes a click on a MyCVsActivity screen to one of four handlers, picked by the action index
 * fixed at construction. Indexes 0 and 1 both call the activity's handleBack. Index 2 calls
 * showUploadDialog. Any other value opens a new NewSkillDialog through the activity's support
 * fragment manager. The listener holds no state beyond the index and the activity it was built
 * with.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solsavan.ojfm.activities.MyCVsActivity;

import app.dialogs.NewSkillDialog;
import kotlin.jvm.internal.Intrinsics;

// Dispatches to one click action of MyCVsActivity, chosen by the action index.
public final class ActivityClickListener implements View.OnClickListener
{
    /**
     * 0, 1 and 2 pick specific handlers; every other value, negative ones included, falls through
     * to the skill dialog.
     */
    public final int action;
    public final MyCVsActivity activity;

    public ActivityClickListener(MyCVsActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
                handleBackClick(activity, view);
                break;
            case 1:
                handleCloseClick(activity, view);
                break;
            case 2:
                handleUploadClick(activity, view);
                break;
            default:
                handleSkillClick(activity, view);
                break;
        }
    }

    private static void handleBackClick(MyCVsActivity activity, View view)
    {
        int requestCode = MyCVsActivity.REQUEST_CODE;
        // Throws a NullPointerException if the listener was built with a null activity, before the
        // activity is used.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.handleBack();
    }

    private static void handleCloseClick(MyCVsActivity activity, View view)
    {
        int requestCode = MyCVsActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.handleBack();
    }

    private static void handleUploadClick(MyCVsActivity activity, View view)
    {
        int requestCode = MyCVsActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.showUploadDialog();
    }

    private static void handleSkillClick(FragmentActivity activity, View view)
    {
        int requestCode = MyCVsActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A fresh dialog is created on each click, so repeated clicks can stack several instances.
        NewSkillDialog dialog = new NewSkillDialog();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The tag "skill" is the key under which the fragment manager holds this dialog.
        dialog.show(fragmentManager, "skill");
    }
}
