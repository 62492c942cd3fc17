package app.listeners;

import android.view.View;

import com.solsavan.ojfm.activities.MyProfileActivity;

/**
 * Click handler for the profile screen. Cases 0 and 2 start the builder with CAMERA and GALLERY, 1
 * opens the language dialog, 3 opens job history, and any other value opens about-me.
 */
public final class MyProfileImageListener implements View.OnClickListener {

    public final MyProfileActivity activity;
public final int caseId;
    public MyProfileImageListener(MyProfileActivity activity, int caseId) {
        this.caseId=caseId;
        this.activity = activity;}
@Override
     public final void onClick(View view) {switch(caseId){case 0: int flag = MyProfileActivity.stateFlag;
        j9.c.e(activity, "this$0");
        q2.b_2 builder = new q2.b_2(activity);
        builder.b = r2.a_2.CAMERA;
        builder.f = 1024 * 1024L; // 1MB
        // Each source uses its own request code, so the returned result can be matched to it.
        builder.a(activity.secondRequestCode);
        return;
    case 1:
int flag2 = MyProfileActivity.stateFlag;

        j9.c.e(activity, "this$0");
        activity.showLanguageDialog();
        return;

    case 2:
int flag3 = MyProfileActivity.stateFlag;
        j9.c.e(activity, "this$0");
        q2.b_2 builder2 = new q2.b_2(activity);
        builder2.b = r2.a_2.GALLERY;
        builder2.d = 1080;
        builder2.e = 1920;
        builder2.a(activity.firstRequestCode);
        return;
        case 3:
int flag4 = MyProfileActivity.stateFlag;
j9.c.e(activity, "this$0");
            activity.showJobHistoryDialog();
    return;
default:
int flag5 = MyProfileActivity.stateFlag;
j9.c.e(activity, "this$0");
            activity.showAboutMeDialog();
    return;
}
    }}
