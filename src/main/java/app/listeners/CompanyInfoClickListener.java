/*
 * Opens the company's website when caseId is 0 and closes the activity for any other caseId.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.solsavan.ojfm.activities.CompanyInformationActivity;

public final class CompanyInfoClickListener implements View.OnClickListener {
      public final CompanyInformationActivity activity;

public final int caseId;
public CompanyInfoClickListener(CompanyInformationActivity activity, int caseId){
      this.caseId = caseId;
      this.activity = activity;}
@Override
     public final void onClick(View view) { switch(caseId){case 0: int flag = CompanyInformationActivity.stateFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An empty websiteUrl falls through to break, so the click does nothing; it does not reach
        // the default branch.
        if (activity.websiteUrl.length() > 0) {
activity.openUrl(activity.websiteUrl);
return;
        }break;
         default:    int flag2 = CompanyInformationActivity.stateFlag;
          Intrinsics.checkNotNullParameter(activity, "this$0");
          activity.finish();
   return;}

}
}
