package app.listeners;

import android.view.View;

import com.solsavan.ojfm.activities.AgencyProfileActivity;

/**
 * A caseId of 0 starts a GALLERY pick for image target 2, and any other value closes the screen.
 */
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
                    j9.c.e(activity, "this$0");
                    // Target 2 is all that tells this pick apart from the target-1 gallery pick,
                    // since both use request code 102.
                    activity.pendingImageTarget =2;
                    q2.b_2 builder = new q2.b_2(activity);
                    builder.b = r2.a_2.GALLERY;
                    builder.d = 1080;
                    builder.e = 1920;
                    builder.a(102);
                    return;

            default:
                int flag2 = AgencyProfileActivity.stateFlag;
            j9.c.e(activity, "this$0");
                activity.finish();
            return;
        }

        }
    }
