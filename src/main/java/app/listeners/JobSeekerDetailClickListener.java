/*
 * Handles two clicks on the job seeker detail screen by action code. Code 0 closes the activity,
 * and any other code opens the add-experience dialog. Before the dialog is built, the activity is
 * stored in AddExperienceDialog's static delegate field. That same value is then passed to the
 * dialog's constructor, so the activity must implement WorkExpDelegate.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import app.delegates.WorkExpDelegate;
import app.dialogs.AddExperienceDialog;
import com.solsavan.ojfm.activities.JobSeekerDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class JobSeekerDetailClickListener implements View.OnClickListener {

    public final JobSeekerDetailActivity activity;
    public final int action;

    public JobSeekerDetailClickListener(final JobSeekerDetailActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final Activity act = this.activity;
                final int jobCategoryId = JobSeekerDetailActivity.jobCategoryId;
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.finish();
                return;
            }
            default: {
                final JobSeekerDetailActivity act = this.activity;
                final int jobCategoryId = JobSeekerDetailActivity.jobCategoryId;
                Intrinsics.checkNotNullParameter(act, "this$0");
                // The static field is written before the dialog exists. Because act has just been
                // checked as non-null, the null check that follows cannot fire.
                AddExperienceDialog.delegate = act;
                final WorkExpDelegate delegate = AddExperienceDialog.delegate;
                if (delegate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDelegate");
                    throw null;
                }
                final AddExperienceDialog addExperienceDialog = new AddExperienceDialog(delegate);
                addExperienceDialog.show(act.getSupportFragmentManager(), "experience");
            }
        }
    }
}
