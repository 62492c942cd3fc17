/*
 * Opens the gallery image picker for the agency profile's second image target when caseId is 0;
 * any other caseId finishes the activity.
 */
package app.listeners;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.ImagePicker;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.solsavan.ojfm.activities.AgencyProfileActivity;

public final class AgencyProfileImageListener implements View.OnClickListener {

        public final AgencyProfileActivity activity;
        public final int caseId;

        public AgencyProfileImageListener(AgencyProfileActivity activity,int caseId) {
            this.caseId=caseId;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            switch(caseId) {
                case 0:
                    int flag = AgencyProfileActivity.stateFlag;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Target 2 separates this pick from the one in AgencyProfileGalleryListener,
                    // which starts the picker with the same request code 102 but target 1.
                    activity.pendingImageTarget =2;
                    ImagePicker.Builder builder = new ImagePicker.Builder(activity);
                    builder.provider(ImageProvider.GALLERY);
                    // Picked images are limited to 1080 by 1920 pixels before they are returned.
                    builder.maxResultSize(1080, 1920);
                    builder.start(102);
                    return;

            default:
                int flag2 = AgencyProfileActivity.stateFlag;
            Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
            return;
        }

        }
    }
