/*
 * Stores or shows a checked state according to caseId. 0 writes AddPostJobActivity.negotiable, 1
 * recolours the radio row of a CompanyJobBinding, and any other value writes
 * AddExperienceDialog.currentJob. The target must be of the type its caseId casts to.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.widget.CompoundButton;


import com.solsavan.ojfm.activities.AddPostJobActivity;
import com.solsavan.ojfm.activities.RegisterOptionActivity;

import app.delegates.WorkExpDelegate;
import app.dialogs.AddExperienceDialog;
import app.ui.binding.CompanyJobBinding;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseId;

    public ToggleCheckListener(int caseId, Object initialValue) {
        this.caseId = caseId;
        target = initialValue;
    }

    public final Object target;
@Override
     public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch(caseId){
    case 0:
    int jobId = AddPostJobActivity.jobId;
        AddPostJobActivity activity = (AddPostJobActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Stored as 1 or 0; AddPostJobClickListener treats 1 as making both salary fields
        // optional.
        activity.negotiable = isChecked ? 1 : 0;
        return;
    case 1:
int flag = RegisterOptionActivity.stateFlag;
CompanyJobBinding binding = (CompanyJobBinding) target;
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
        if (isChecked) {
// When checked, radioFirst is shown black and the other two gray; unchecking changes nothing.
binding.radioFirst.setTextColor(Color.BLACK);
binding.radioSecond.setTextColor(Color.GRAY);
binding.radioThird.setTextColor(Color.GRAY);
        }
        return;
    default:
WorkExpDelegate companion3 = AddExperienceDialog.delegate;
        AddExperienceDialog dialog = (AddExperienceDialog) target;
    Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Same 1-or-0 encoding, for the dialog's currentJob flag.
        dialog.currentJob = isChecked ? 1 : 0;
return;


    }}
}
