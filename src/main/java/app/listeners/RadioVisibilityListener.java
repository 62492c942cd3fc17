/*
 * Applies checked-state changes to a target chosen by caseId. 0 recolours the radio row of a
 * CompanyJobBinding, and 1 shows or hides four sections of an AddEducationFragment's binding. Any
 * other value enables or clears the date field of an AboutFormBinding. The target must be of the
 * type its caseId casts to.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;


import com.solsavan.ojfm.activities.RegisterOptionActivity;
import com.solsavan.ojfm.model.MyCVJobHistoryVO;
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse;

import app.dialogs.AddEducationFragment;
import app.dialogs.JobHistoryDialog;
import app.ui.binding.AboutFormBinding;
import app.ui.binding.CompanyJobBinding;
import app.ui.binding.CvFragmentBinding;

public final class RadioVisibilityListener implements CompoundButton.OnCheckedChangeListener {
      public final int caseId;

      public RadioVisibilityListener(int caseId, Object initialValue) {
          this.caseId = caseId;
          target = initialValue;
      }
    public final Object target;
      @Override
      public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) { 
      switch(caseId){case 0:
      int flag = RegisterOptionActivity.stateFlag;
      CompanyJobBinding binding =(CompanyJobBinding) target;
      Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Shows radioSecond in black and the other two in gray, the same pattern the other
        // listeners use for radioFirst and radioThird.
        if (isChecked) {
            binding.radioFirst.setTextColor(Color.GRAY);
            binding.radioSecond.setTextColor(Color.BLACK);
            binding.radioThird.setTextColor(Color.GRAY);
        }
        return;
        case 1:

PreloadMyCVResponse preloadResponse = AddEducationFragment.preloadResponse;
        AddEducationFragment fragment = (AddEducationFragment)target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CvFragmentBinding cvFragmentBinding = fragment.binding;
    // The fragment's binding must be non-null when the change arrives, or checkNotNull throws.
    Intrinsics.checkNotNull(cvFragmentBinding);
        CvFragmentBinding localBinding = cvFragmentBinding;
        // Unchecked shows the four section views. Checked sets them to GONE, so they also give up
        // their layout space.
        if (!isChecked) {
            localBinding.sectionTitle.setVisibility(View.VISIBLE);
            localBinding.sectionFirstField.setVisibility(View.VISIBLE);
            localBinding.sectionSecondField.setVisibility(View.VISIBLE);
            localBinding.sectionThirdField.setVisibility(View.VISIBLE);
            return;
        }
        localBinding.sectionTitle.setVisibility(View.GONE);
        localBinding.sectionFirstField.setVisibility(View.GONE);
        localBinding.sectionSecondField.setVisibility(View.GONE);
        localBinding.sectionThirdField.setVisibility(View.GONE);

return;
        default:

MyCVJobHistoryVO selectedJobHistory = JobHistoryDialog.editingJob;
        AboutFormBinding formBinding = (AboutFormBinding)target;
        Intrinsics.checkNotNullParameter(formBinding, "$this_apply");
        // While checked, the date field is not clickable and its text is cleared. Unchecking makes
        // it clickable again but leaves it empty.
        formBinding.dateField.setClickable(!isChecked);
        if (isChecked) {
            formBinding.dateField.setText("");
        }
        return;


      }
}}
