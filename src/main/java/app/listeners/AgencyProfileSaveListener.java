/*
 * Serves two actions on the agency profile screen. Case 0 takes a camera photo for image target 1,
 * and any other caseId saves the edited profile. Saving reads the text fields and country picker
 * from the activity's binding and turns the profile and cover bitmaps held by the activity into
 * Base64 JPEG strings. It then enqueues an UpdateAgencyProfileRequest whose reply goes to an
 * UpdateAgencyProfileCallback built around the activity's presenter.
 */
package app.listeners;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.ImagePicker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.solsavan.ojfm.activities.AgencyProfileActivity;
import com.solsavan.ojfm.networks.requests.UpdateAgencyProfileRequest;

import java.io.ByteArrayOutputStream;

import app.network.ApiClient;
import app.network.callbacks.UpdateAgencyProfileCallback;
import app.network.callbacks.ProfilePresenter;
import app.ui.binding.PhoneInputBinding;

public final class AgencyProfileSaveListener implements View.OnClickListener {
    public final AgencyProfileActivity activity;

public final int caseId;
public AgencyProfileSaveListener(AgencyProfileActivity activity, int caseId){
      this.caseId = caseId;
      this.activity = activity;}
@Override
     public final void onClick(View view) { switch(caseId){case 0:  int flag = AgencyProfileActivity.stateFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Uses target 1 like the gallery pick in AgencyProfileGalleryListener, but request code
        // 103 marks the result as coming from the camera.
        activity.pendingImageTarget = 1;
        ImagePicker.Builder builder = new ImagePicker.Builder(activity);
        builder.provider(ImageProvider.CAMERA);
        builder.compress(1024); // 1MB
        builder.start(103);
        return;
     default :
     int flag2 = AgencyProfileActivity.stateFlag;
         Intrinsics.checkNotNullParameter(activity, "this$0");
          ProfilePresenter profilePresenter;
          PhoneInputBinding binding = activity.binding;
         // An uninitialised binding throws before any dialog is shown or request is built.
         if (binding == null) {
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
         }
     // A failure to show the loading dialog is caught and ignored, so the save still proceeds.
     try {
         Dialog dialog = activity.loadingDialog;
         if (dialog != null) {
     dialog.show();
         }
             } catch (Exception unused) {
      }
    UpdateAgencyProfileRequest updateProfile = new UpdateAgencyProfileRequest();
    updateProfile.setName(String.valueOf(binding.etSixth.getText()));
    updateProfile.setPhoneNo(String.valueOf(binding.etSeventh.getText()));
    updateProfile.setCountryCode(binding.countryPicker.getSelectedCountryCodeWithPlus());
    updateProfile.setAgencyName(String.valueOf(binding.etFourth.getText()));
    updateProfile.setAbout(String.valueOf(binding.etFirst.getText()));
    updateProfile.setLocation(String.valueOf(binding.etThird.getText()));
    updateProfile.setEmail(String.valueOf(binding.etFifth.getText()));

    // Without a profile bitmap the request carries an empty string for the customer image rather
    // than null.
    String encoded = "";

     if (activity.profileImageBitmap != null) {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Compresses as JPEG at quality 90 and encodes with Base64.DEFAULT, which breaks the
        // output into lines.
        activity.profileImageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        byte[] byteArray = outputStream.toByteArray();
        encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(b, Base64.DEFAULT)");

    }
    updateProfile.setCustomerImage(encoded);
    String encoded2 ="";
    // Same encoding for the cover bitmap, which is sent as the agency logo; it is an empty string
    // when no cover is held.
    if (activity.coverImageBitmap != null) {
        ByteArrayOutputStream outputStream2 = new ByteArrayOutputStream();
        activity.coverImageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream2);
        byte[] byteArray2 = outputStream2.toByteArray();
        encoded2 = Base64.encodeToString(byteArray2, Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(encoded2, "encodeToString(b, Base64.DEFAULT)");

    }
    updateProfile.setAgencyLogo(encoded2);
        updateProfile.setLicenseNo(String.valueOf(binding.etSecond.getText()));

    // Requires profileViewModel to be set; when it is null, the Kotlin helper throws an
    // uninitialised-property exception naming mViewModel.
    if(activity.profileViewModel != null){
       profilePresenter = activity.profileViewModel;
    ApiClient.getService().updateAgencyProfile(updateProfile).enqueue(new UpdateAgencyProfileCallback(profilePresenter));
    return;}
    else{Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
    throw null;}
}
    }
}
