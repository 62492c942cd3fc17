/*
 * Turns a click into one of 29 screen actions: the `kind` chosen at construction selects a branch,
 * and that branch casts `target` to the matching activity or dialog fragment. Most branches only
 * close the screen, open another one or start the gallery image picker. The agency, OTP,
 * seeker-registration and employee branches check their inputs first. Only when the inputs pass do
 * they build a request and send it through `ApiClient` or a presenter, with the outcome going to a
 * callback that wraps the screen's presenter. Several branches read or write static fields on
 * other screens, so what they do depends on what earlier screens stored there.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.solsavan.ojfm.R;
import com.solsavan.ojfm.activities.AddBlackBoxCompanyActivity;
import com.solsavan.ojfm.activities.AddBlackBoxEmployeeActivity;
import com.solsavan.ojfm.activities.AgencyDetailActivity;
import com.solsavan.ojfm.activities.CandidateDetailActivity;
import com.solsavan.ojfm.activities.CompanyAndAgencyRegisterActivity;
import com.solsavan.ojfm.activities.CompanyInformationActivity;
import com.solsavan.ojfm.activities.CompanyJobDetailActivity;
import com.solsavan.ojfm.activities.CompanyProfileActivity;
import com.solsavan.ojfm.activities.ForgotPasswordActivity;
import com.solsavan.ojfm.activities.LoginActivity;
import com.solsavan.ojfm.activities.MyBlackBoxCompanyActivity;
import com.solsavan.ojfm.activities.OTPActivity;
import com.solsavan.ojfm.activities.QRCodePaymentActivity;
import com.solsavan.ojfm.activities.RegisterActivity;
import com.solsavan.ojfm.activities.RegisterOptionActivity;
import com.solsavan.ojfm.activities.ResetPasswordActivity;
import com.solsavan.ojfm.activities.SeekerRegisterActivity;
import com.solsavan.ojfm.activities.SubscribedCategoryActivity;
import com.solsavan.ojfm.activities.WBAddCompanyActivity;
import com.solsavan.ojfm.activities.WBAddEmployeeActivity;
import com.solsavan.ojfm.activities.WBEmployeeActivity;
import com.solsavan.ojfm.activities.WebViewUrlActivity;
import com.solsavan.ojfm.activities.WhiteBoxActivity;
import com.solsavan.ojfm.model.CVFormVO;
import com.solsavan.ojfm.model.JobFilterPreloadVO;
import com.solsavan.ojfm.model.KpayQRVO;
import com.solsavan.ojfm.model.MyCVJobHistoryVO;
import com.solsavan.ojfm.model.MyCVVO;
import com.solsavan.ojfm.networks.requests.AddNewLanguageRequest;
import com.solsavan.ojfm.networks.requests.AgencySubscribeJobCategoryRequest;
import com.solsavan.ojfm.networks.requests.CreateWhiteBoxRequest;
import com.solsavan.ojfm.networks.requests.JobSeekerWithFilterRequest;
import com.solsavan.ojfm.networks.requests.RegisterRequest;

import java.io.ByteArrayOutputStream;

import app.network.callbacks.AgencySubscribeCallback;
import app.network.callbacks.AgencySubscribePresenter;
import app.network.callbacks.CreateWhiteBoxCallback;
import app.network.callbacks.RegisterCallback;
import app.network.callbacks.RegisterPresenter;
import app.network.callbacks.WhiteBoxHolder;
import app.delegates.FilterCallback;
import app.delegates.LanguageDelegate;
import app.delegates.MessageDialogListener;
import app.dialogs.AboutCompanyDialogFragment;
import app.dialogs.AddCvDialogFragment;
import app.dialogs.AddExperienceDialog;
import app.dialogs.FilterCompanyDialog;
import app.dialogs.JobHistoryDialog;
import app.dialogs.JobSeekerFilterDialogFragment;
import app.dialogs.AddPhoneNumberDialog;
import app.dialogs.NewLanguageDialog;
import app.dialogs.NewSkillDialog;
import kotlin.jvm.internal.Intrinsics;
import app.network.ApiClient;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import app.util.ViewInflater;
import app.ui.binding.AddPhoneNumberDialogBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.OtpBinding;
import app.ui.binding.SeekerRegisterBinding;
import app.ui.binding.WBAddEmployeeBinding;

/**
 * Shared click listener; {@code kind} selects the handler and {@code target} is the screen it acts on.
 */
public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Picks the branch in `onClick`: 0 to 28 each have their own case, and every other value falls
     * into the default case, which handles the job-seeker filter dialog.
     */
    public final int kind;
    /**
     * The screen the branch works on. It must be the class that the branch for `kind` casts to, or
     * the click throws `ClassCastException`. Because it is only cast inside `onClick`, a wrong
     * pairing shows up at click time, not when the listener is built.
     */
    public final Object target;

    /**
     * Stores both values as given and checks nothing. Whether `kind` and `target` match is only
     * tested when the cast in `onClick` runs.
     */
    public ClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case first casts `target`, then runs `checkNotNullParameter`, which throws if
        // `target` is null, and only then does its work.
        switch (kind) {
            case 0: {
                AddBlackBoxCompanyActivity activity = (AddBlackBoxCompanyActivity) target;
                int companionMarker = AddBlackBoxCompanyActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Starts the image picker limited to the gallery. The chosen image comes back to
                // the activity's result handling under request code 102, so that handler must
                // expect this code.
                ImagePicker.Builder builder = new ImagePicker.Builder(activity);
                ImageProvider mImageSource = ImageProvider.GALLERY;

                builder.provider(mImageSource);
                builder.start(102);
                break;
            }
            case 1: {
                AddBlackBoxEmployeeActivity activity = (AddBlackBoxEmployeeActivity) target;
                int companionMarker = AddBlackBoxEmployeeActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNull(applicationContext);
                // Reads the saved language from private preferences and falls back to "my" when
                // nothing is stored. Only the exact value "en" selects the first terms page; "my",
                // a missing value or any other code selects the second.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("@Jfm@Loc@lization", Context.MODE_PRIVATE);
                Intrinsics.checkNotNull(sharedPreferences);
                String string = sharedPreferences.getString("language_key", "my");
                Intrinsics.checkNotNull(string);

                String stringExtra = Intrinsics.areEqual(string, "en")
                        ? "https://portal.example//images//other/tandc.html"
                        : "https://portal.example//images//other/tandcmm.html";
                Context applicationContext1 = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext1, "applicationContext");
                String string1 = activity.getString(R.string.terms_conditions);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.terms_conditions)");
                // Sends the chosen page address and the localized terms title as the extras
                // "HTML_URL" and "TITLE", and uses the application context to build the intent.
                Intent intent = new Intent(applicationContext1, WebViewUrlActivity.class);
                intent.putExtra("HTML_URL", stringExtra);
                intent.putExtra("TITLE", string1);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                AgencyDetailActivity activity = (AgencyDetailActivity) target;
                int jobCategoryId = AgencyDetailActivity.jobCategoryId;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ListScreenBinding binding = activity.getBinding();
                // True only when all four agency text fields have at least one character. Whether
                // a phone number is present is tested separately below.
                boolean allFilled = ViewInflater.textLength(binding.etFirst) > 0
                        && ViewInflater.textLength(binding.etSecond) > 0
                        && ViewInflater.textLength(binding.etThird) > 0
                        && ViewInflater.textLength(binding.etFourth) > 0;

                // When anything is missing, every empty field gets its own error and an empty
                // phone list gets a toast, so the user sees all problems at once and no request is
                // sent. For example, with only the license field empty and one phone added, just
                // that field is marked.
                if (!(allFilled && activity.phoneNumbers.size() > 0)) {

                    if (ViewInflater.textLength(binding.etFourth) == 0) {
                        binding.etFourth.setError(activity.getResources().getString(R.string.pls_type_your_agency_license_number)
                        );
                    }
                    if (ViewInflater.textLength(binding.etFirst) == 0) {
                        binding.etFirst.setError(activity.getResources().getString(R.string.pls_type_your_agency_about));
                    }
                    if (ViewInflater.textLength(binding.etSecond) == 0) {
                        binding.etSecond.setError(activity.getResources().getString(R.string.pls_type_your_agency_location));
                    }
                    if (ViewInflater.textLength(binding.etThird) == 0) {
                        binding.etThird.setError(activity.getResources().getString(R.string.pls_type_your_agency_name));
                    }
                    if (activity.phoneNumbers.size() == 0) {
                        Toast.makeText(activity, "Please add phone number", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // The loading dialog is shown before the call. Any exception while showing it
                    // is swallowed, so a failure to display the dialog cannot stop the request.
                    try {
                        Dialog dialog = activity.loadingDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    } catch (Exception ignored) {
                    }


                    // Fills the subscription request from the four fields and the promo code. The
                    // menu type and category id come from static fields of `AgencyDetailActivity`,
                    // so they hold whatever was last stored there. The phone list, payment method
                    // and plan come from this activity instance.
                    AgencySubscribeJobCategoryRequest subscribeJobRequest = new AgencySubscribeJobCategoryRequest();
                    subscribeJobRequest.setAbout(String.valueOf(activity.getBinding().etFirst.getText()));
                    subscribeJobRequest.setAddress(String.valueOf(activity.getBinding().etSecond.getText()));
                    subscribeJobRequest.setAgencyName(String.valueOf(activity.getBinding().etThird.getText()));
                    subscribeJobRequest.setLicenseNo(String.valueOf(activity.getBinding().etFourth.getText()));
                    subscribeJobRequest.setPromoCode(activity.getBinding().editTextPlain.getText().toString());
                    subscribeJobRequest.setMenuType(AgencyDetailActivity.menuType);
                    subscribeJobRequest.setJobCategoryId(AgencyDetailActivity.jobCategoryId);
                    subscribeJobRequest.setPhoneNumbers(activity.phoneNumbers);
                    subscribeJobRequest.setPaymentMethodId(activity.paymentMethodId);
                    subscribeJobRequest.setSubscriptionPlanId(activity.subscriptionPlanId);

                    AgencySubscribePresenter agencySubscribePresenter = activity.viewModel;
                    // The presenter must be set before the button can be used. If it is not, the
                    // helper throws, and because the loading dialog has already been shown, it
                    // stays visible.
                    if (agencySubscribePresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    // The call runs asynchronously, so `onClick` returns at once. The success or
                    // failure result reaches the activity's presenter through the callback.
                    ApiClient.getService().subscribeAgencyJobCategory(subscribeJobRequest).enqueue(new AgencySubscribeCallback(agencySubscribePresenter));
                }

                break;
            }
            case 3: {
                CandidateDetailActivity activity = (CandidateDetailActivity) target;
                int companionMarker = CandidateDetailActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Runs the stored action only when the action value is non-empty, so an empty
                // string makes the click do nothing. Case 5 follows the same rule for the company
                // information screen.
                if (activity.actionValue.length() > 0) {
                    activity.performAction(activity.actionValue);
                }

                break;
            }
            case 4: {
                CompanyAndAgencyRegisterActivity activity = (CompanyAndAgencyRegisterActivity) target;
                String companionTag = CompanyAndAgencyRegisterActivity.companionTag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 5: {
                CompanyInformationActivity activity = (CompanyInformationActivity) target;
                int companionMarker = CompanyInformationActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.actionValue.length() > 0) {
                    activity.performAction(activity.actionValue);
                }

                break;
            }
            case 6: {
                CompanyJobDetailActivity activity = (CompanyJobDetailActivity) target;
                int companionMarker = CompanyJobDetailActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 7: {
                CompanyProfileActivity activity = (CompanyProfileActivity) target;
                int pickNone = CompanyProfileActivity.PICK_NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Records 2 in `pickTarget` before the picker starts, so the value is already on
                // the activity when the picked image comes back under request code 102.
                activity.pickTarget = 2;

                ImagePicker.Builder builder = new ImagePicker.Builder(activity);
                ImageProvider mImageSource = ImageProvider.GALLERY;

                builder.provider(mImageSource);
                // Asks the picker to cap the returned image at 1080 by 1920 pixels. Unlike cases 0
                // and 17, this one limits the size.
                builder.maxResultSize(1080, 1920);
                builder.start(102);
                break;
            }
            case 8: {
                ForgotPasswordActivity activity = (ForgotPasswordActivity) target;
                int companionMarker = ForgotPasswordActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Writes mode 2 into the static field before opening the OTP screen. Case 11 reads
                // that field on its own click and, for 2, opens password reset instead of
                // verifying a code.
                OTPActivity.otpMode = 2;
                Intent intent = new Intent(activity, OTPActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 9: {
                LoginActivity activity = (LoginActivity) target;
                int companionMarker = LoginActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, RegisterOptionActivity.class));
                break;
            }
            case 10: {
                MyBlackBoxCompanyActivity activity = (MyBlackBoxCompanyActivity) target;
                int companionMarker = MyBlackBoxCompanyActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 11: {
                OTPActivity activity = (OTPActivity) target;
                int otpMode = OTPActivity.otpMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // otpMode is static, so it holds whatever the last screen wrote: 1 verifies
                // the OTP, 2 opens password reset, 3 goes to the main screen, and any other value
                // ignores the click.
                int mode = OTPActivity.otpMode;
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode == 3) activity.navigateToMain();
                    } else
                        activity.startActivity(new Intent(activity, ResetPasswordActivity.class));
                } else {

                    // Checks the six OTP boxes from first to sixth and stops at the first empty
                    // one. `allFilled` becomes true only when every box has text.
                    boolean allFilled = false;
                    OtpBinding binding = activity.getBinding();
                    AppCompatEditText etOtpOne = binding.etOtpOne;
                    Intrinsics.checkNotNullExpressionValue(etOtpOne, "etOtpOne");
                    if (OTPActivity.hasText(etOtpOne)) {
                        AppCompatEditText etOtpTwo = binding.etOtpTwo;
                        Intrinsics.checkNotNullExpressionValue(etOtpTwo, "etOtpTwo");
                        if (OTPActivity.hasText(etOtpTwo)) {
                            AppCompatEditText etOtpThree = binding.etOtpThree;
                            Intrinsics.checkNotNullExpressionValue(etOtpThree, "etOtpThree");
                            if (OTPActivity.hasText(etOtpThree)) {
                                AppCompatEditText etOtpFour = binding.etOtpFour;
                                Intrinsics.checkNotNullExpressionValue(etOtpFour, "etOtpFour");
                                if (OTPActivity.hasText(etOtpFour)) {
                                    AppCompatEditText etOtpFive = binding.etOtpFive;
                                    Intrinsics.checkNotNullExpressionValue(etOtpFive, "etOtpFive");
                                    if (OTPActivity.hasText(etOtpFive)) {
                                        AppCompatEditText etOtpSix = binding.etOtpSix;
                                        Intrinsics.checkNotNullExpressionValue(etOtpSix, "etOtpSix");
                                        if (OTPActivity.hasText(etOtpSix)) {
                                            allFilled = true;
                                        } else {
                                            allFilled = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Joins the six boxes in order into one code. For example, boxes holding 4, 0,
                    // 7, 1, 9 and 2 give "407192", which is set on the shared request.
                    if (allFilled) {
                        // The request is static and was stored by an earlier step. If it is null,
                        // no code is set, no request is sent and no message is shown, so the click
                        // appears to do nothing.
                        RegisterRequest request =  OTPActivity.registerRequest;
                        if (request != null) {
                            OtpBinding binding1 = activity.getBinding();
                            AppCompatEditText etOtpOne1 = binding1.etOtpOne;
                            Intrinsics.checkNotNullExpressionValue(etOtpOne1, "etOtpOne");
                            String digit1 = etOtpOne1.getText().toString();
                            AppCompatEditText etOtpTwo1 = binding1.etOtpTwo;
                            Intrinsics.checkNotNullExpressionValue(etOtpTwo1, "etOtpTwo");
                            String digit2 = etOtpTwo1.getText().toString();
                            AppCompatEditText etOtpThree1 = binding1.etOtpThree;
                            Intrinsics.checkNotNullExpressionValue(etOtpThree1, "etOtpThree");
                            String digit3 = etOtpThree1.getText().toString();
                            AppCompatEditText etOtpFour1 = binding1.etOtpFour;
                            Intrinsics.checkNotNullExpressionValue(etOtpFour1, "etOtpFour");
                            String digit4 = etOtpFour1.getText().toString();
                            AppCompatEditText etOtpFive1 = binding1.etOtpFive;
                            Intrinsics.checkNotNullExpressionValue(etOtpFive1, "etOtpFive");
                            String digit5 = etOtpFive1.getText().toString();
                            AppCompatEditText etOtpSix1 = binding1.etOtpSix;
                            Intrinsics.checkNotNullExpressionValue(etOtpSix1, "etOtpSix");
                            request.setOtpCode(digit1 + digit2 + digit3 + digit4 + digit5 + etOtpSix1.getText().toString());
                        }
                        RegisterRequest validationRequest =  OTPActivity.registerRequest;
                        if (validationRequest != null) {
                            try {
                                Dialog dialog = activity.loadingDialog;
                                if (dialog != null) {
                                    dialog.show();
                                }
                            } catch (Exception ignored) {
                            }
                            RegisterPresenter viewModel = activity.viewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                throw null;
                            }

                            RegisterRequest request2 =  OTPActivity.registerRequest;
                            Intrinsics.checkNotNull(request2);
                            // Sends the request, now carrying the OTP code, for verification. The
                            // result goes through the callback to the activity's presenter.
                            ApiClient.getService().verifyOtp(request2)
                                    .enqueue(new RegisterCallback(viewModel));
                        }
                    } else
                        Toast.makeText(activity, "Please fill your OTP.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 12: {
                QRCodePaymentActivity activity = (QRCodePaymentActivity) target;
                KpayQRVO qrData = QRCodePaymentActivity.KPAY_QR;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 13: {
                RegisterActivity activity = (RegisterActivity) target;
                int companionMarker = RegisterActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNull(applicationContext);
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("@Jfm@Loc@lization", Context.MODE_PRIVATE);
                Intrinsics.checkNotNull(sharedPreferences);
                String string = sharedPreferences.getString("language_key", "my");
                Intrinsics.checkNotNull(string);
                
                String stringExtra = Intrinsics.areEqual(string, "en")
                        ? "https://portal.example//images//other/tandc.html"
                        : "https://portal.example//images//other/tandcmm.html";
                Context applicationContext1 = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext1, "applicationContext");
                String string1 = activity.getString(R.string.terms_conditions);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.terms_conditions)");
                Intent intent = new Intent(applicationContext1, WebViewUrlActivity.class);
                intent.putExtra("HTML_URL", stringExtra);
                intent.putExtra("TITLE", string1);
                activity.startActivity(intent);
                break;
            }
            case 14: {
                ResetPasswordActivity activity = (ResetPasswordActivity) target;
                int companionMarker = ResetPasswordActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, LoginActivity.class);
                // `NEW_TASK` together with `CLEAR_TASK` removes every screen below, so login
                // becomes the only screen left. Finishing this activity afterwards also ensures
                // the reset screen does not stay behind.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 15: {
                SeekerRegisterActivity activity = (SeekerRegisterActivity) target;
                int companionMarker = SeekerRegisterActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SeekerRegisterBinding binding = activity.getBinding();
                // `valid` is set from the name check, and every later check can only set it to 0.
                // All the checks always run, so the user sees every error and toast from one
                // click, not just the first one.
                int valid;
                if (ViewInflater.textLength(binding.etName) == 0) {
                    binding.etName
                            .setError(activity.getResources().getString(R.string.pls_type_your_name));
                    valid = 0;
                } else {
                    valid = 1;
                }
                if (ViewInflater.textLength(binding.etPhone) == 0) {
                    binding.etPhone.setError(activity.getResources().getString(R.string.pls_type_your_phone));
                    valid = 0;
                }
                if (ViewInflater.textLength(binding.etEmail) == 0) {
                    binding.etEmail.setError(activity.getResources().getString(R.string.pls_type_your_email));
                    valid = 0;
                }
                // A state or township id of -1 means nothing has been picked yet. Each missing
                // choice gets its own toast.
                if (activity.stateId == -1) {
                    Toast.makeText(activity.getApplicationContext(), "Please select your state!", Toast.LENGTH_SHORT).show();
                    valid = 0;
                }
                if (activity.townshipId == -1) {
                    Toast.makeText(activity.getApplicationContext(), "Please select your township!", Toast.LENGTH_SHORT).show();
                    valid = 0;
                }
                // The password fields are only required to be non-empty here. Both use the same
                // "type your password" message.
                if (String.valueOf(binding.etPassword.getText()).length() == 0) {
                    binding.etPassword.setError(activity.getResources().getString(R.string.pls_type_your_password));
                    valid = 0;
                }
                if (String.valueOf(binding.etConfirmPassword.getText()).length() == 0) {
                    binding.etConfirmPassword.setError(activity.getResources().getString(R.string.pls_type_your_password));
                    valid = 0;
                }
                if (!binding.cbTerms.isChecked()) {
                    Toast.makeText(activity.getApplicationContext(), "Please check Terms and Conditions", Toast.LENGTH_SHORT).show();
                    valid = 0;
                }
                SeekerRegisterBinding binding2 = activity.getBinding();
                if (valid != 0) {
                    try {
                        Dialog dialog = activity.loadingDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    } catch (Exception ignored) {
                    }
                    RegisterRequest request = new RegisterRequest();
                    String ccp = binding2.ccp.getSelectedCountryCodeWithPlus();
                    request.setName(String.valueOf(binding2.etName.getText()));
                    Intrinsics.checkNotNullExpressionValue(ccp, "ccp");
                    String phone = String.valueOf(binding2.etPhone.getText());
                    // With country code "+95", a leading 0 is added unless one is already there:
                    // "912345" becomes "0912345" and "0912345" is left as it is. For any other
                    // code, the number is sent exactly as typed.
                    request.setPhoneNo(Intrinsics.areEqual(ccp, "+95") && !phone.startsWith("0")
                            ? "0" + phone : phone);
                    request.setCountryCode(ccp);
                    // Device type is always sent as 1 and gender as 0. The registration type and
                    // device token come from the activity.
                    request.setDeviceType(1);
                    request.setConfirmPassword(String.valueOf(binding2.etConfirmPassword.getText()));
                    request.setPassword(String.valueOf(binding2.etPassword.getText()));
                    request.setDeviceToken(activity.deviceToken);
                    request.setGender(0);
                    request.setRegType(activity.regType);
                    request.setEmail(String.valueOf(binding2.etEmail.getText()));
                    request.setTownshipId(activity.townshipId);
                    request.setStateId(activity.stateId);

                    // Keeps the built request on the activity and also hands the same object to
                    // the presenter's `register` call.
                    activity.registerRequest = request;
                    RegisterPresenter mViewModel = activity.viewModel;
                    if (mViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    mViewModel.register(request);
                }
                break;
            }
            case 16: {
                SubscribedCategoryActivity activity = (SubscribedCategoryActivity) target;
                int companionMarker = SubscribedCategoryActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 17: {
                WBAddCompanyActivity activity = (WBAddCompanyActivity) target;
                int companionMarker = WBAddCompanyActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ImagePicker.Builder builder = new ImagePicker.Builder(activity);
                ImageProvider mImageSource = ImageProvider.GALLERY;

                builder.provider(mImageSource);
                builder.start(102);
                break;
            }
            case 18: {
                WBAddEmployeeActivity activity = (WBAddEmployeeActivity) target;
                int companionMarker = WBAddEmployeeActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WBAddEmployeeBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Bitmap bitmap = activity.selectedPhoto;
                // Needs a selected photo, the first three text fields filled and the checkbox
                // ticked. The fourth field may be empty. If any condition fails, the user only
                // gets the generic "Invalid inputs" toast.
                if (bitmap != null && ViewInflater.textLength(binding.etFieldOne) > 0 && ViewInflater.textLength(binding.etFieldTwo) > 0 && ViewInflater.textLength(binding.etFieldThree) > 0 && binding.checkBox.isChecked()) {
                    WBAddEmployeeBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    try {
                        Dialog dialog = activity.loadingDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    } catch (Exception ignored) {
                    }
                    Bitmap bitmap1 = activity.selectedPhoto;
                    Intrinsics.checkNotNull(bitmap1);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    // Compresses the photo to JPEG at quality 90 and Base64-encodes it with
                    // `DEFAULT` flags, which include line breaks. The request carries the image as
                    // that text.
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                    String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(b, Base64.DEFAULT)");
                    String etFieldOne = String.valueOf(binding2.etFieldOne.getText());
                    String etFieldTwo = String.valueOf(binding2.etFieldTwo.getText());
                    String etFieldThree = String.valueOf(binding2.etFieldThree.getText());
                    String etFieldFour = String.valueOf(binding2.etFieldFour.getText());

                    // The constructor receives the third field, the encoded photo, the fourth,
                    // second and first fields, and an empty string, in that order. Any change to
                    // the constructor's parameter order must be matched here.
                    CreateWhiteBoxRequest mRequest = new CreateWhiteBoxRequest(etFieldThree, encodeToString, etFieldFour, etFieldTwo, etFieldOne, "");
                    WhiteBoxHolder mViewModel = activity.viewModel;
                    if (mViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    // Sends the create request asynchronously; the callback reports the outcome to
                    // the activity's presenter.
                    ApiClient.getService().createWhiteBox(mRequest)
                            .enqueue(new CreateWhiteBoxCallback(mViewModel));
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Invalid inputs", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case 19: {
                WBEmployeeActivity activity = (WBEmployeeActivity) target;
                int companionMarker = WBEmployeeActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 20: {
                WhiteBoxActivity activity = (WhiteBoxActivity) target;
                int companionMarker = WhiteBoxActivity.companionMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 21: {
                AboutCompanyDialogFragment fragment = (AboutCompanyDialogFragment) target;
                String description = AboutCompanyDialogFragment.description;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 22: {
                AddCvDialogFragment fragment = (AddCvDialogFragment) target;
                CVFormVO selectedCvForm = AddCvDialogFragment.selectedCvForm;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 23: {
                AddExperienceDialog fragment = (AddExperienceDialog) target;
                // Hands the whole click to the dialog's static `saveExperience`, which receives
                // the fragment itself.
                AddExperienceDialog.saveExperience(fragment);
                break;
            }
            case 24: {
                JobHistoryDialog fragment = (JobHistoryDialog) target;
                MyCVJobHistoryVO editingJob = JobHistoryDialog.editingJob;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 25: {
                NewLanguageDialog fragment = (NewLanguageDialog) target;
                MyCVVO myCv = NewLanguageDialog.myCv;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                // The dialog is dismissed first, and the selected languages are read from the
                // fragment afterwards. If no listener was set, the helper throws after the dialog
                // has already closed.
                AddNewLanguageRequest mRequest = new AddNewLanguageRequest(fragment.getSelectedLanguages());
                LanguageDelegate mDelegate = fragment.listener;
                if (mDelegate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDelegate");
                    throw null;
                }
                mDelegate.addLanguage(mRequest);
                break;
            }
            case 26: {
                NewSkillDialog fragment = (NewSkillDialog) target;
                int defaultIndex = NewSkillDialog.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 27: {
                AddPhoneNumberDialog fragment = (AddPhoneNumberDialog) target;
                String message = AddPhoneNumberDialog.message;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AddPhoneNumberDialogBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The typed phone number must have at least one character. It is then passed to
                // the listener and the dialog closes. If it is empty, the field shows an error and
                // the dialog stays open.
                if (ViewInflater.textLength((AppCompatEditText) binding.dividerView) > 0) {
                    MessageDialogListener listener = fragment.listener;
                    AddPhoneNumberDialogBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    listener.onPhoneAdded(String.valueOf(((AppCompatEditText) binding2.dividerView).getText()));
                    fragment.dismiss();
                } else {
                    AddPhoneNumberDialogBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((AppCompatEditText) binding3.dividerView).setError(fragment.getResources().getString(R.string.pls_type_your_phone));
                }
                break;
            }
            case 28: {
                FilterCompanyDialog fragment = (FilterCompanyDialog) target;
                JobFilterPreloadVO preloadData = FilterCompanyDialog.preloadData;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            default: {
                // Handles every `kind` not listed above, so any unknown value arrives here and
                // must still carry a `JobSeekerFilterDialogFragment`.
                JobSeekerFilterDialogFragment fragment = (JobSeekerFilterDialogFragment) target;
                JobFilterPreloadVO preloadData = JobSeekerFilterDialogFragment.preloadData;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                JobSeekerWithFilterRequest mRequest = new JobSeekerWithFilterRequest();

                // Copies the selected genders, experience level and qualifications into a new
                // request. The callback is a static field: if it is null, the filter is dropped
                // without notice, yet the dialog still closes.
                mRequest.setGenderCodes(fragment.selectedGenderIds);
                mRequest.setExpLvlId(fragment.selectedExpLevelId);
                mRequest.setQualificationIds(fragment.selectedQualificationIds);
                FilterCallback filterCallback = JobSeekerFilterDialogFragment.filterCallback;
                if (filterCallback != null) {
                    filterCallback.onFilterApplied(mRequest);
                }
                fragment.dismiss();
                break;
            }
        }
    }
}
