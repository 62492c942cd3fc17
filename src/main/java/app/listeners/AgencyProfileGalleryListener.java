/*
 * Opens the gallery image picker for the agency profile when caseId is 0. Any other caseId asks
 * the activity to show its add-phone dialog with 1 and an empty string.
 */
package app.listeners;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.ImagePicker;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.solsavan.ojfm.activities.AgencyProfileActivity;

public final class AgencyProfileGalleryListener implements View.OnClickListener {

    public final AgencyProfileActivity activity;
    public final int caseId;

    public AgencyProfileGalleryListener(AgencyProfileActivity activity, int caseId) {
this.caseId = caseId;
        this.activity = activity;
    }

    @Override
     public final void onClick(View view) {
      switch(caseId){
      case 0:
int flag = AgencyProfileActivity.stateFlag;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Target 1 is recorded before the picker starts because AgencyProfileImageListener uses
        // the same request code 102 with target 2. Only pendingImageTarget tells those two results
        // apart.
        activity.pendingImageTarget = 1;
        ImagePicker.Builder builder = new ImagePicker.Builder(this.activity);
        builder.provider(ImageProvider.GALLERY);
        builder.maxResultSize(1080, 1920);
        builder.start(102);
        return;

        default:
        int flag2 = AgencyProfileActivity.stateFlag;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
            activity.showAddPhoneDialog(1, "");
        return;
    }

  }
}
