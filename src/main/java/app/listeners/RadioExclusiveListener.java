/*
 * Reacts to a compound button's checked state through a target object whose type depends on
 * caseId. 0 expects a CompanyJobBinding and any other value an AboutFormBinding. A target of the
 * wrong type fails the cast with a ClassCastException.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.widget.CompoundButton;


import com.solsavan.ojfm.activities.RegisterOptionActivity;
import com.solsavan.ojfm.model.MyCVJobHistoryVO;

import app.dialogs.JobHistoryDialog;
import app.ui.binding.AboutFormBinding;
import app.ui.binding.CompanyJobBinding;

public final class RadioExclusiveListener implements CompoundButton.OnCheckedChangeListener {
      public final int caseId;

      public RadioExclusiveListener(int caseId, Object initialValue) {
          this.caseId = caseId;
          target = initialValue;
      }
    public final Object target;
      @Override
      public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      switch(caseId){case 0:
      int flag = RegisterOptionActivity.stateFlag;
        CompanyJobBinding binding = (CompanyJobBinding)target;
      Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // When checked, radioThird is shown as the selection by colouring it black and the other
        // two gray; unchecking changes nothing.
        if (isChecked) {
            binding.radioFirst.setTextColor(Color.GRAY);
            binding.radioSecond.setTextColor(Color.GRAY);
            binding.radioThird.setTextColor(Color.BLACK);
        }
        return;

      default:
MyCVJobHistoryVO selectedJobHistory = JobHistoryDialog.editingJob;
          AboutFormBinding formBinding = (AboutFormBinding)target;
        Intrinsics.checkNotNullParameter(formBinding, "$this_apply");
        // Checking this button clears linkedCheckBox, so through this path the two cannot both
        // stay checked.
        if (isChecked && formBinding.linkedCheckBox.isChecked()) {
    formBinding.linkedCheckBox.setChecked(false);
}
        return;}
  }
}
