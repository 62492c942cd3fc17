/*
 * Handles two company-profile actions chosen by an action code. Code 0 sets pickTarget to 1 and
 * launches a camera capture through the ImagePicker library under request code 103. Any other code
 * copies the form fields from the activity's binding and Base64-encodes the optional profile and
 * company images as JPEG. It then builds an UpdateCompanyProfileRequest and sends it
 * asynchronously, with UpdateCompanyProfileCallback receiving the response through the activity's
 * presenter. The loading dialog is shown before the request is queued, and this code does not
 * dismiss it.
 */
package app.listeners;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.ImagePicker;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import app.network.ApiClient;
import app.network.callbacks.UpdateCompanyProfileCallback;
import app.network.callbacks.ProfilePresenter;
import app.ui.binding.PhoneInputBinding;
import com.solsavan.ojfm.activities.CompanyProfileActivity;
import com.solsavan.ojfm.networks.requests.UpdateCompanyProfileRequest;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyProfileSaveListener implements View.OnClickListener {

    public final CompanyProfileActivity activity;
    public final int action;

    public CompanyProfileSaveListener(final CompanyProfileActivity activity, final int action) {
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
                imagePicker.provider(ImageProvider.CAMERA);
                // 1024 is the size limit passed to the library's compress option for the captured
                // image.
                imagePicker.compress(1024);
                imagePicker.start(103);
                return;
            }
            default: {
                final CompanyProfileActivity act = this.activity;
                final int pickNone = CompanyProfileActivity.PICK_NONE;
                Intrinsics.checkNotNullParameter(act, "this$0");
                final PhoneInputBinding binding = act.binding;
                // A null binding means the views were never set up; the Kotlin intrinsic throws
                // UninitializedPropertyAccessException, so the throw null that follows is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Dialog progressDialog;
                // Any exception from showing the dialog is swallowed so the save still goes ahead.
                try {
                    progressDialog = act.loadingDialog;
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                } catch (Exception ignored) {
                }
                final UpdateCompanyProfileRequest body = new UpdateCompanyProfileRequest();
                // String.valueOf turns a null Editable into the text "null" rather than throwing.
                body.setName(String.valueOf(binding.etSixth.getText()));
                body.setPhoneNo(String.valueOf(binding.etSeventh.getText()));
                body.setCountryCode(binding.countryPicker.getSelectedCountryCodeWithPlus());
                body.setCompanyName(String.valueOf(binding.etThird.getText()));
                body.setAbout(String.valueOf(binding.etFirst.getText()));
                body.setLocation(String.valueOf(binding.etSecond.getText()));
                body.setEmail(String.valueOf(binding.etFifth.getText()));
                Bitmap profileImage;
                // Stays empty when no profile image was chosen, so the request carries a non-null
                // string either way.
                String customerImage = "";
                if ((profileImage = act.profileImg) != null) {
                    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Quality 90 of 100 is used; the DEFAULT flag then inserts line breaks into
                    // the Base64 text.
                    profileImage.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    final byte[] byteArray = stream.toByteArray();
                    customerImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(customerImage, "encodeToString(b, Base64.DEFAULT)");
                }
                body.setCustomerImage(customerImage);
                String companyLogo = "";
                // Reuses the profileImage local for the company logo, which goes through the same
                // compress-and-encode steps and also falls back to an empty string.
                if ((profileImage = act.companyImg) != null) {
                    final ByteArrayOutputStream logoStream = new ByteArrayOutputStream();
                    profileImage.compress(Bitmap.CompressFormat.JPEG, 90, logoStream);
                    final byte[] logoBytes = logoStream.toByteArray();
                    companyLogo = Base64.encodeToString(logoBytes, Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(companyLogo, "encodeToString(b, Base64.DEFAULT)");
                }
                body.setCompanyLogo(companyLogo);
                body.setWebLink(String.valueOf(binding.etFourth.getText()));
                final ProfilePresenter viewModel = act.mViewModel;
                if (viewModel != null) {
                    // enqueue returns at once; the callback handles the server reply through the
                    // presenter.
                    ApiClient.getService().updateCompanyProfile(body).enqueue(new UpdateCompanyProfileCallback(viewModel));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }
}
