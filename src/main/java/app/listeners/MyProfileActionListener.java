/*
 * Routes profile-screen clicks by caseId. 0 opens the personal-details dialog, 1 the CV form, 2 a
 * date picker for the date of birth, and 3 an education dialog; any other value finishes the
 * activity.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.solsavan.ojfm.activities.MyProfileActivity;
import com.solsavan.ojfm.model.CVFormVO;
import com.solsavan.ojfm.model.MyCVVO;

import app.dialogs.AddCvDialogFragment;
import app.dialogs.DatePickerDialogHelper;
import app.utils.DateFormatter;
import app.ui.binding.MyProfileBinding;

public final class MyProfileActionListener implements View.OnClickListener {

    public final MyProfileActivity activity;
public final int caseId;
public MyProfileActionListener(MyProfileActivity activity, int caseId){this.caseId = caseId;
      this.activity = activity;}
@Override
     public final void onClick(View view) {switch(caseId){case 0: int flag = MyProfileActivity.stateFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showPersonalDetailsDialog();
        return;
    case 1:
int flag2 = MyProfileActivity.stateFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CVFormVO originalCv = AddCvDialogFragment.selectedCvForm;
        MyCVVO myCV = activity.myCV;
    Intrinsics.checkNotNull(myCV);
// The CV form is handed over through the static AddCvDialogFragment.selectedCvForm, so it must be
// assigned before the fragment is shown. myCV must be non-null, or checkNotNull throws.
AddCvDialogFragment.selectedCvForm = myCV.getCvFormDTO();

        new AddCvDialogFragment().show(activity.getSupportFragmentManager(), "AddCV");
return;
     case 2:
int flag3 = MyProfileActivity.stateFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
         DatePickerDialogHelper helper = new DatePickerDialogHelper(activity, activity);
        DateFormatter dateFormatter = activity.dateFormatter.getValue();
    MyProfileBinding binding = activity.binding;
        if (binding != null) {
        // The picker opens on the date that the activity's formatter parses from etDob's current
        // text. An uninitialised binding throws instead.
        helper.showWithDate(dateFormatter.parse(binding.etDob.getText().toString()));
        return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
        case 3:
int flag4 = MyProfileActivity.stateFlag;
Intrinsics.checkNotNullParameter(activity, "this$0");
// Null is passed in place of an education entry.
activity.showEducationDialog(null);
    return;
    default:
int flag5 = MyProfileActivity.stateFlag;
Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
    return;
}
    }

}
