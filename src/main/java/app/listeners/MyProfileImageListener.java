/*
 * Routes profile-screen clicks by caseId. 0 takes a camera photo, 1 shows the language dialog, 2
 * picks an image from the gallery, 3 shows the job-history dialog, and any other value shows the
 * about-me dialog.
 */
package app.listeners;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.ImagePicker;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.solsavan.ojfm.activities.MyProfileActivity;

public final class MyProfileImageListener implements View.OnClickListener {

    public final MyProfileActivity activity;
public final int caseId;
    public MyProfileImageListener(MyProfileActivity activity, int caseId) {
        this.caseId=caseId;
        this.activity = activity;}
@Override
     public final void onClick(View view) {switch(caseId){case 0: int flag = MyProfileActivity.stateFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ImagePicker.Builder builder = new ImagePicker.Builder(activity);
        builder.provider(ImageProvider.CAMERA);
        builder.compress(1024); // 1MB
        // Camera and gallery picks use the activity's cameraRequestCode and galleryRequestCode
        // fields as request codes rather than fixed numbers.
        builder.start(activity.cameraRequestCode);
        return;
    case 1:
int flag2 = MyProfileActivity.stateFlag;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showLanguageDialog();
        return;

    case 2:
int flag3 = MyProfileActivity.stateFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ImagePicker.Builder builder2 = new ImagePicker.Builder(activity);
        builder2.provider(ImageProvider.GALLERY);
        // Gallery picks are limited to 1080 by 1920 pixels, while camera shots are compressed
        // instead.
        builder2.maxResultSize(1080, 1920);
        builder2.start(activity.galleryRequestCode);
        return;
        case 3:
int flag4 = MyProfileActivity.stateFlag;
Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.showJobHistoryDialog();
    return;
default:
int flag5 = MyProfileActivity.stateFlag;
Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.showAboutMeDialog();
    return;
}
    }}
