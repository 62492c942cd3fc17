/*
 * Handles two company-profile clicks selected by an action code. Code 0 starts a gallery image
 * pick through the ImagePicker library, and any other code asks the activity to show its add-phone
 * dialog. The gallery branch sets the activity's shared pickTarget field to 1 before launching,
 * and the picked image returns to the activity under request code 102.
 */
package app.listeners;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.ImagePicker;
import android.view.View;

import com.solsavan.ojfm.activities.CompanyProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyProfileImageListener implements View.OnClickListener {

    public final CompanyProfileActivity activity;
    public final int action;

    public CompanyProfileImageListener(final CompanyProfileActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final CompanyProfileActivity act = this.activity;
                final int pickNone = CompanyProfileActivity.PICK_NONE;
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.pickTarget = 1;
                final ImagePicker.Builder imagePicker = new ImagePicker.Builder(act);
                imagePicker.provider(ImageProvider.GALLERY);
                // Caps the returned image at 1080 by 1920 pixels.
                imagePicker.maxResultSize(1080, 1920);
                // Request code 102 marks this as the gallery pick; the camera pick in
                // CompanyProfileSaveListener uses 103, so the two results can be told apart.
                imagePicker.start(102);
                return;
            }
            default: {
                final CompanyProfileActivity act = this.activity;
                final int pickNone = CompanyProfileActivity.PICK_NONE;
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.showAddPhoneDialog(1, "");
                return;
            }
        }
    }
}
