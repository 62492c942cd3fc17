/*
 * Handles profile-screen clicks by caseId. 0 shows the personal-details dialog, 1 downloads and
 * opens the CV file, 2 shows the change-password dialog, and any other value shows the add-phone
 * dialog with 1 and an empty string. The CV path comes from the form in activity.myCV. The file is
 * queued with the system DownloadManager into the public Downloads folder, and the same URI is
 * opened at once with an ACTION_VIEW intent.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.solsavan.ojfm.activities.MyProfileActivity;
import com.solsavan.ojfm.model.CVFormVO;
import com.solsavan.ojfm.model.MyCVVO;

import app.dialogs.ChangePasswordDialog;

import java.net.URL;

public final class MyProfileDownloadListener implements View.OnClickListener {

    public final MyProfileActivity activity;
public final int caseId;

public MyProfileDownloadListener(MyProfileActivity activity, int caseId) {
        this.caseId=caseId;
        this.activity = activity;
    }
@Override
     public final void onClick(View view) {try {switch(caseId){case 0: int flag = MyProfileActivity.stateFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showPersonalDetailsDialog();
        return;
    case 1 :
int flag2 = MyProfileActivity.stateFlag;
          Intrinsics.checkNotNullParameter(activity, "this$0");
         MyCVVO myCV = activity.myCV;
         // A null myCV does nothing. A null form or an empty file path falls out of the inner
         // checks to the "File path not found" toast.
         if (myCV != null) {
    if(myCV.getCvFormDTO() != null) {
            CVFormVO formVO =myCV.getCvFormDTO();
    Intrinsics.checkNotNull(formVO);
     if(formVO.getFilePath().length() > 0) {
         CVFormVO formDTO = myCV.getCvFormDTO();
         Intrinsics.checkNotNull(formDTO);
         String filePath = formDTO.getFilePath();
         String path = new URL(filePath).getPath();
         Intrinsics.checkNotNullExpressionValue(path, "fileName");
         // The download title and saved file name are the last segment of the URL path; for
         // example, a path of /files/cv.pdf gives cv.pdf.
         String substring = path.substring(path.lastIndexOf('/') + 1);
         Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
         CVFormVO cvFormVO = myCV.getCvFormDTO();
         Intrinsics.checkNotNull(cvFormVO);
         Uri parse = Uri.parse(cvFormVO.getFilePath());
         DownloadManager.Request request = new DownloadManager.Request(parse);
         request.setTitle(substring);
         request.setMimeType("application/pdf");
         request.setAllowedOverMetered(true);
         // The notification stays visible while the download runs and after it completes.
         request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
         request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, substring);
         ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
         // The viewer intent opens the remote URI directly and does not wait for the queued
         // download.
         Intent intent = new Intent(Intent.ACTION_VIEW);
         intent.setData(parse);
         activity.startActivity(intent);
         return;
     }

         }
             Toast.makeText(activity.getApplicationContext(), "File path not found", Toast.LENGTH_SHORT).show();
         }

         return ;
     case 2:
int flag3 = MyProfileActivity.stateFlag;
         FragmentActivity fragmentActivity = activity;
         Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
         new ChangePasswordDialog().show(fragmentActivity.getSupportFragmentManager(), "ChangePassword");
         return;
    default: int flag4 = MyProfileActivity.stateFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showAddPhoneDialog(1, "");
        return;

}
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler treat this path
            // as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
