/*
 * Routes clicks on many screens and dialogs to one static handler each. The handler is chosen by
 * the action index and applied to the target object, cast to the type that index expects. Most
 * handlers finish an activity, dismiss a dialog or start another screen. A few read form fields
 * through the screen's binding and validate them, showing field errors or a toast on failure. When
 * the form passes, they show the screen's loading dialog and then either enqueue a request on
 * ApiClient's service with a callback wrapping the screen's view model, or hand the request to
 * that view model.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.solsavan.ojfm.R;
import com.solsavan.ojfm.activities.AddBlackBoxCompanyActivity;
import com.solsavan.ojfm.activities.AddBlackBoxEmployeeActivity;
import com.solsavan.ojfm.activities.AddPostJobActivity;
import com.solsavan.ojfm.activities.AgencyDetailActivity;
import com.solsavan.ojfm.activities.AgencyProfileActivity;
import com.solsavan.ojfm.activities.CandidateDetailActivity;
import com.solsavan.ojfm.activities.CompanyAndAgencyRegisterActivity;
import com.solsavan.ojfm.activities.CompanyDetailActivity;
import com.solsavan.ojfm.activities.CompanyInformationActivity;
import com.solsavan.ojfm.activities.KnowledgeDetailActivity;
import com.solsavan.ojfm.activities.MainActivity;
import com.solsavan.ojfm.activities.MyBlackBoxCompanyActivity;
import com.solsavan.ojfm.activities.MyJobsActivity;
import com.solsavan.ojfm.activities.NotificationActivity;
import com.solsavan.ojfm.activities.OTPActivity;
import com.solsavan.ojfm.activities.QRCodePaymentActivity;
import com.solsavan.ojfm.activities.RegisterActivity;
import com.solsavan.ojfm.activities.RegisterOptionActivity;
import com.solsavan.ojfm.activities.SeekerRegisterActivity;
import com.solsavan.ojfm.activities.SubscribeBlackBoxActivity;
import com.solsavan.ojfm.activities.SubscriptionHistoryActivity;
import com.solsavan.ojfm.activities.WBAddCompanyActivity;
import com.solsavan.ojfm.activities.WBCompanyActivity;
import com.solsavan.ojfm.activities.WebViewActivity;
import com.solsavan.ojfm.activities.WebViewUrlActivity;
import com.solsavan.ojfm.model.CVFormVO;
import com.solsavan.ojfm.model.ContactInfoVO;
import com.solsavan.ojfm.model.JobFilterPreloadVO;
import com.solsavan.ojfm.model.KnowledgeVO;
import com.solsavan.ojfm.model.KpayQRVO;
import com.solsavan.ojfm.networks.requests.CompanySubscribeJobCategoryRequest;
import com.solsavan.ojfm.networks.requests.CreateWhiteBoxRequest;
import com.solsavan.ojfm.networks.requests.PaymentStatusCheckRequest;
import com.solsavan.ojfm.networks.requests.RegisterRequest;
import com.solsavan.ojfm.networks.responses.PreloadMyCVResponse;

import java.io.ByteArrayOutputStream;

import app.network.ApiClient;
import app.network.callbacks.CompanySubscribeJobCategoryCallback;
import app.network.callbacks.CompanySubscribeHolder;
import app.network.callbacks.CreateWhiteBoxCallback;
import app.network.callbacks.WhiteBoxHolder;
import app.network.callbacks.PaymentStatusCheckCallback;
import app.network.callbacks.StateHolder;
import app.network.callbacks.RegisterPresenter;
import app.dialogs.AboutMeDialogFragment;
import app.dialogs.AddContactDialogFragment;
import app.dialogs.AddCvDialogFragment;
import app.dialogs.AddEducationFragment;
import app.dialogs.ChangePasswordDialog;
import app.dialogs.DatePickerDialogHelper;
import app.dialogs.EditProfileDialogFragment;
import app.dialogs.ExperienceDialogFragment;
import app.dialogs.InputDialogFragment;
import app.dialogs.JobSeekerFilterDialogFragment;
import app.dialogs.PersonalDetailsDialog;
import app.ui.binding.CompanyDetailBinding;
import app.ui.binding.DialogFormBinding;
import app.ui.binding.RegisterBinding;
import app.ui.binding.WBAddCompanyBinding;
import app.utils.DateFormatter;
import app.util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Dispatches to one click action of a screen, chosen by the action index given with the target.
public final class ScreenClickListener implements View.OnClickListener
{
    /**
     * 0 to 28 select specific handlers and any other value goes to dismissInput, so the target
     * must match the type that index casts to or the click throws ClassCastException.
     */
    public final int action;
    /**
     * Kept as Object because each action expects a different screen or dialog type; the cast
     * happens only when a click arrives.
     */
    public final Object target;

    public ScreenClickListener(int action, Object target)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.action)
        {
            case 0:
                showBlackBoxTerms((AddBlackBoxCompanyActivity) target, view);
                break;
            case 1:
                finishAddBlackBoxEmployee((AddBlackBoxEmployeeActivity) target, view);
                break;
            case 2:
                showContactInfoDialog((AddPostJobActivity) target, view);
                break;
            case 3:
                finishAgencyDetail((AgencyDetailActivity) target, view);
                break;
            case 4:
                showChangePasswordDialog((AgencyProfileActivity) target, view);
                break;
            case 5:
                finishCandidateDetail((CandidateDetailActivity) target, view);
                break;
            case 6:
                finishCompanyAndAgencyRegister((CompanyAndAgencyRegisterActivity) target, view);
                break;
            case 7:
                subscribeJobCategory((CompanyDetailActivity) target, view);
                break;
            case 8:
                openCompanyWebsite((CompanyInformationActivity) target, view);
                break;
            case 9:
                finishKnowledgeDetail((KnowledgeDetailActivity) target, view);
                break;
            case 10:
                openBlackBoxCompany((MyBlackBoxCompanyActivity) target, view);
                break;
            case 11:
                openAddPostJob((MyJobsActivity) target, view);
                break;
            case 12:
                finishNotification((NotificationActivity) target, view);
                break;
            case 13:
                goBackFromOtp((OTPActivity) target, view);
                break;
            case 14:
                checkPaymentStatus((QRCodePaymentActivity) target, view);
                break;
            case 15:
                register((RegisterActivity) target, view);
                break;
            case 16:
                openMain((RegisterOptionActivity) target, view);
                break;
            case 17:
                showSeekerTerms((SeekerRegisterActivity) target, view);
                break;
            case 18:
                handleSubscriptionHistoryClick((SubscriptionHistoryActivity) target, view);
                break;
            case 19:
                addWhiteBoxCompany((WBAddCompanyActivity) target, view);
                break;
            case 20:
                openWBAddCompany((WBCompanyActivity) target, view);
                break;
            case 21:
                finishWebView((WebViewActivity) target, view);
                break;
            case 22:
                dismissAboutMe((AboutMeDialogFragment) target, view);
                break;
            case 23:
                handleAddCvClick((AddCvDialogFragment) target, view);
                break;
            case 24:
                dismissAddEducation((AddEducationFragment) target, view);
                break;
            case 25:
                dismissExperience((ExperienceDialogFragment) target, view);
                break;
            case 26:
                dismissPersonalDetails((PersonalDetailsDialog) target, view);
                break;
            case 27:
                showDatePicker((EditProfileDialogFragment) target, view);
                break;
            case 28:
                dismissJobSeekerFilter((JobSeekerFilterDialogFragment) target, view);
                break;
            default:
                dismissInput((InputDialogFragment) target, view);
                break;
        }
    }

    /**
     * Opens the terms page in the language saved in preferences; showSeekerTerms follows the same
     * steps.
     */
    private static void showBlackBoxTerms(AddBlackBoxCompanyActivity activity, View view)
    {
        int requestCode = AddBlackBoxCompanyActivity.REQUEST_CODE;
        // Throws a NullPointerException for a null target before any context is read.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNull(context);
        SharedPreferences str = context.getSharedPreferences("@Jfm@Loc@lization", Context.MODE_PRIVATE);
        Intrinsics.checkNotNull(str);
        // With no stored language the default "my" is returned.
        String currentLanguage = str.getString("language_key", "my");
        Intrinsics.checkNotNull(currentLanguage);
        // Only an exact "en" picks the first page; any other stored value, the default "my"
        // included, picks the second.
        String url = Intrinsics.areEqual(currentLanguage, "en") ? "https://careers-portal.example//images//other/tandc.html" : "https://careers-portal.example//images//other/tandcmm.html";

        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        String title = activity.getString(R.string.terms_conditions);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.terms_conditions)");

        // WebViewUrlActivity gets the page address and the localized title as the HTML_URL and
        // TITLE extras.
        Intent intent = new Intent(applicationContext, WebViewUrlActivity.class);
        intent.putExtra("HTML_URL", url);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    private static void finishAddBlackBoxEmployee(AddBlackBoxEmployeeActivity activity, View view)
    {
        int requestCode = AddBlackBoxEmployeeActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static void showContactInfoDialog(AddPostJobActivity activity, View view)
    {
        int jobId = AddPostJobActivity.jobId;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Resets the static contact and contact id held on AddContactDialogFragment to null before
        // a new dialog is built and shown.
        ContactInfoVO contactInfoVO = AddContactDialogFragment.contactInfo;
        AddContactDialogFragment.contactInfo = null;
        AddContactDialogFragment.contactId = null;

        // The dialog gets the activity in its constructor and is shown under the tag
        // "ContactInfo".
        new AddContactDialogFragment(activity).show(activity.getSupportFragmentManager(), "ContactInfo");
    }

    private static void finishAgencyDetail(AgencyDetailActivity activity, View view)
    {
        int requestCode = AgencyDetailActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static void showChangePasswordDialog(FragmentActivity activity, View view)
    {
        int requestCode = AgencyProfileActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The activity is used only for its support fragment manager; a new ChangePasswordDialog
        // is shown on each click.
        new ChangePasswordDialog().show(activity.getSupportFragmentManager(), "ChangePassword");
    }

    private static void finishCandidateDetail(CandidateDetailActivity activity, View view)
    {
        int requestCode = CandidateDetailActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static void finishCompanyAndAgencyRegister(CompanyAndAgencyRegisterActivity activity, View view)
    {
        String tag = CompanyAndAgencyRegisterActivity.TAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static void subscribeJobCategory(CompanyDetailActivity activity, View view)
    {
        int jobCategoryId = CompanyDetailActivity.JOB_CATEGORY_ID;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean isValid = false;

        // The binding is read once here for validation and again below when the request is filled.
        CompanyDetailBinding binding = activity.getBinding();

        // The form passes only when about, address, company name and web link all have text and at
        // least one phone number has been added.
        if ((ViewInflater.textLength(binding.about) > 0) && (ViewInflater.textLength(binding.address) > 0)
                && ((ViewInflater.textLength(binding.companyName) > 0) && (ViewInflater.textLength(binding.webLink) > 0)) && (activity.phoneNumbers.size() > 0))
        {
            isValid = true;
        }

        // On a valid form this branch sends the request and returns, so the field-error checks
        // below run only for an invalid form.
        if (isValid)
        {

            // Any exception raised while showing the loading dialog is swallowed, so the request
            // is still sent.
            try
            {
                Dialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null)
                {
                    loadingDialog.show();
                }
            } catch (Exception exception)
            {
            }

            // Text fields go through String.valueOf, so a null text becomes the string "null"
            // rather than throwing.
            CompanySubscribeJobCategoryRequest request = new CompanySubscribeJobCategoryRequest();
            request.setAbout(String.valueOf(activity.getBinding().about.getText()));
            request.setAddress(String.valueOf(activity.getBinding().address.getText()));
            request.setCompanyName(String.valueOf(activity.getBinding().companyName.getText()));
            request.setWebLink(String.valueOf(activity.getBinding().webLink.getText()));

            request.setPromoCode(activity.getBinding().promoCode.getText().toString());
            // Menu type and job category come from static fields on CompanyDetailActivity, not
            // from the form; payment method and plan come from the activity's own fields.
            request.setMenuType(CompanyDetailActivity.MENU_TYPE);

            // The activity's phone number list is passed to the request as is.
            request.setPhoneNumbers(activity.phoneNumbers);
            request.setPaymentMethodId(activity.paymentMethodId);
            request.setJobCategoryId(CompanyDetailActivity.JOB_CATEGORY_ID);
            request.setSubscriptionPlanId(activity.subscriptionPlanId);

            CompanySubscribeHolder viewModel = activity.viewModel;

            // A view model that was never set throws UninitializedPropertyAccessException naming
            // mViewModel, and no request is enqueued.
            if (viewModel == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }

            // The call is asynchronous; CompanySubscribeJobCategoryCallback receives the response
            // and hands it to the view model, so this method does not wait.
            ApiClient.getService().subscribeCompanyJobCategory(request).enqueue(new CompanySubscribeJobCategoryCallback(viewModel));
            return;
        }

        // Each empty field gets its own error message, so several can show at once; the checks do
        // not depend on one another.
        if (ViewInflater.textLength(binding.webLink) == 0)
        {
            binding.webLink.setError(activity.getResources().getString(R.string.pls_type_your_company_website_link));
        }

        if (ViewInflater.textLength(binding.about) == 0)
        {
            binding.about.setError(activity.getResources().getString(R.string.pls_type_your_company_about));
        }

        if (ViewInflater.textLength(binding.address) == 0)
        {
            binding.address.setError(activity.getResources().getString(R.string.pls_type_your_company_location));
        }

        if (ViewInflater.textLength(binding.companyName) == 0)
        {
            binding.companyName.setError(activity.getResources().getString(R.string.pls_type_your_company_name));
        }

        // A missing phone number has no field to mark, so a toast reports it instead.
        if (activity.phoneNumbers.size() == 0)
        {
            Toast.makeText(activity, "Please add phone number", Toast.LENGTH_SHORT).show();
        }
    }

    private static void openCompanyWebsite(CompanyInformationActivity activity, View view)
    {
        int requestCode = CompanyInformationActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An empty website address makes the click do nothing.
        if (activity.websiteUrl.length() > 0)
        {
            String url = activity.websiteUrl;
            Intrinsics.checkNotNullParameter(url, "url");
            Uri parse = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(url)");
            // ACTION_VIEW asks the system for an app that can open the URI.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(parse);
            try
            {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException exception)
            {
                Toast.makeText(activity, String.valueOf(exception.getMessage()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void finishKnowledgeDetail(KnowledgeDetailActivity activity, View view)
    {
        KnowledgeVO knowledge = KnowledgeDetailActivity.knowledge;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static void openBlackBoxCompany(MyBlackBoxCompanyActivity activity, View view)
    {
        int requestCode = MyBlackBoxCompanyActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // A user who still has to subscribe goes to SubscribeBlackBoxActivity; anyone else goes to
        // AddBlackBoxCompanyActivity.
        if (activity.mustSubscribe)
        {
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            activity.startActivity(new Intent(applicationContext, SubscribeBlackBoxActivity.class));
            return;
        }

        Context applicationContext2 = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
        activity.startActivity(new Intent(applicationContext2, AddBlackBoxCompanyActivity.class));
    }

    private static void openAddPostJob(MyJobsActivity activity, View view)
    {
        int requestCode = MyJobsActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The static jobId is set to -1 before the screen starts, so AddPostJobActivity sees -1
        // rather than an id stored earlier.
        AddPostJobActivity.jobId = -1;
        activity.startActivity(new Intent(activity, AddPostJobActivity.class));
    }

    private static void finishNotification(NotificationActivity activity, View view)
    {
        int requestCode = NotificationActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.finish();
    }

    private static void goBackFromOtp(OTPActivity activity, View view)
    {
        int otpMode = OTPActivity.otpMode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Calls onBackPressed rather than finish, so any back handling the OTP screen defines
        // still runs.
        activity.onBackPressed();
    }

    private static void checkPaymentStatus(QRCodePaymentActivity activity, View view)
    {
        KpayQRVO qrData = QRCodePaymentActivity.KPAY_QR;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        KpayQRVO current = QRCodePaymentActivity.KPAY_QR;
        // With no QR data in the static KPAY_QR the click does nothing; otherwise the transaction
        // id from that data is checked.
        if (current != null)
        {
            PaymentStatusCheckRequest request = new PaymentStatusCheckRequest();
            request.setTransactionId(current.getTranId());

            // Any exception from showing the loading dialog is swallowed so the check still goes
            // out.
            try
            {
                Dialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null)
                {
                    loadingDialog.show();
                }
            } catch (Exception exception)
            {
            }

            StateHolder viewModel = activity.viewModel;
            if (viewModel != null)
            {
                // The call is asynchronous; PaymentStatusCheckCallback hands the result to the
                // view model.
                ApiClient.getService().checkPaymentTransaction(request).enqueue(new PaymentStatusCheckCallback(viewModel));
                return;
            }

            // Reached only when QR data exists but the view model was never set; the loading
            // dialog has already been shown by then.
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    private static void register(RegisterActivity activity, View view)
    {
        int requestCode = RegisterActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // pass starts true and each failed check clears it; every check runs, so all problems are
        // reported in one click.
        boolean pass = true;

        RegisterBinding binding = activity.getBinding();

        if ((ViewInflater.textLength(binding.name) == 0))
        {
            pass = false;
            binding.name.setError(activity.getResources().getString(R.string.pls_type_your_name));
        }

        if ((ViewInflater.textLength(binding.phone) == 0))
        {
            pass = false;
            binding.phone.setError(activity.getResources().getString(R.string.pls_type_your_phone));
        }

        // Both password fields get the same message when empty.
        if ((ViewInflater.textLength(binding.confirmPassword) == 0))
        {
            pass = false;
            binding.confirmPassword.setError(activity.getResources().getString(R.string.pls_type_your_password));
        }

        if ((ViewInflater.textLength(binding.password) == 0))
        {
            pass = false;
            binding.password.setError(activity.getResources().getString(R.string.pls_type_your_password));
        }

        if (!binding.terms.isChecked())
        {
            pass = false;
            Toast.makeText(activity.getApplicationContext(), "Please check Terms and Conditions", Toast.LENGTH_SHORT).show();
        }

        // -1 means no radio button in the group is checked.
        if (binding.registerTypeGroup.getCheckedRadioButtonId() == -1)
        {
            pass = false;
            Toast.makeText(activity.getApplicationContext(), "Please select Register Type", Toast.LENGTH_SHORT).show();
        }

        RegisterBinding requestBinding = activity.getBinding();

        if (pass)
        {

            // Any exception from showing the loading dialog is swallowed so registration goes
            // ahead.
            try
            {
                Dialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null)
                {
                    loadingDialog.show();
                }
            } catch (Exception exception)
            {
            }

            RegisterRequest request = new RegisterRequest();
            // The prefix includes the plus sign, for example "+95".
            String selectedPrefix = requestBinding.countryCodePicker.getSelectedCountryCodeWithPlus();

            request.setName(String.valueOf(requestBinding.name.getText()));
            Intrinsics.checkNotNullExpressionValue(selectedPrefix, "ccp");

            String phone = String.valueOf(requestBinding.phone.getText());

            // Myanmar numbers are sent with a leading zero.
            if (Intrinsics.areEqual(selectedPrefix, "+95") && !StringsKt.startsWith(phone, "0", false))
            {
                // For example, prefix "+95" with phone "9123" sends "09123"; "09123" is sent
                // unchanged, and numbers under other prefixes are never altered.
                phone = Intrinsics.stringPlus("0", phone);
            }

            request.setPhoneNo(phone);
            request.setCountryCode(selectedPrefix);

            request.setEmail(String.valueOf(requestBinding.email.getText()));
            // Device type and gender are fixed at 1 and 0 for every registration from this screen.
            request.setDeviceType(1);
            request.setConfirmPassword(String.valueOf(requestBinding.confirmPassword.getText()));
            request.setPassword(String.valueOf(requestBinding.password.getText()));
            request.setDeviceToken(activity.deviceToken);
            request.setGender(0);

            // Maps the checked button to the registration type: company 1, agency 2, job seeker 3;
            // any other checked id leaves the registration type unset.
            switch (requestBinding.registerTypeGroup.getCheckedRadioButtonId())
            {
                case R.id.rdb_jobseeker:
                    request.setRegType(3);
                    break;

                case R.id.rdb_agency:
                    request.setRegType(2);
                    break;

                case R.id.rdb_company:
                    request.setRegType(1);
                    break;
            }

            // The request is stored on the activity before sending, so it stays available there
            // after this method returns.
            activity.registerRequest = request;
            RegisterPresenter presenter = activity.viewModel;
            if (presenter == null)
            {
                // A missing view model throws here after the loading dialog is shown and the
                // request is stored.
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }

            // Unlike the other network actions in this class, the call itself is left to the view
            // model's register method.
            presenter.register(request);
        }
    }

    private static void openMain(RegisterOptionActivity activity, View view)
    {
        int requestCode = RegisterOptionActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK starts MainActivity as the root of a new task and clears the
        // activities of the current one; this activity is then finished as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Same steps as showBlackBoxTerms: the saved language picks one of two pages, shown in
     * WebViewUrlActivity with the localized title.
     */
    private static void showSeekerTerms(SeekerRegisterActivity activity, View view)
    {
        int requestCode = SeekerRegisterActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNull(context);

        SharedPreferences str = context.getSharedPreferences("@Jfm@Loc@lization", Context.MODE_PRIVATE);
        Intrinsics.checkNotNull(str);

        String currentLanguage = str.getString("language_key", "my");
        Intrinsics.checkNotNull(currentLanguage);
        // Only an exact "en" picks the first page; anything else picks the second.
        String url = Intrinsics.areEqual(currentLanguage, "en") ? "https://careers-portal.example//images//other/tandc.html" : "https://careers-portal.example//images//other/tandcmm.html";
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        String title = activity.getString(R.string.terms_conditions);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.terms_conditions)");

        Intent intent = new Intent(applicationContext, WebViewUrlActivity.class);
        intent.putExtra("HTML_URL", url);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    private static void handleSubscriptionHistoryClick(SubscriptionHistoryActivity activity, View view)
    {
        int requestCode = SubscriptionHistoryActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Each click asks the activity to load its next page of history.
        activity.loadNextPage();
    }

    private static void addWhiteBoxCompany(WBAddCompanyActivity activity, View view)
    {
        int requestCode = WBAddCompanyActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        boolean isValidInput = false;

        WBAddCompanyBinding binding2 = activity.binding;
        // A binding never assigned throws UninitializedPropertyAccessException before any
        // validation.
        if (binding2 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Valid only with a picked image, a non-empty company name, phone and location, and the
        // terms box checked; email is not checked.
        if ((activity.bitmap != null) && (ViewInflater.textLength(binding2.companyName) > 0) && (ViewInflater.textLength(binding2.phone) > 0)
                && (ViewInflater.textLength(binding2.location) > 0) && binding2.terms.isChecked())
        {
            isValidInput = true;
        }

        if (isValidInput)
        {
            WBAddCompanyBinding binding = activity.binding;

            if (binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Any exception from showing the loading dialog is swallowed so the upload still
            // proceeds.
            try
            {
                Dialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null)
                {
                    loadingDialog.show();
                }
            } catch (Exception exception)
            {
            }


            Bitmap bitmap = activity.bitmap;
            Intrinsics.checkNotNull(bitmap);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The image is compressed to JPEG at quality 90, then Base64-encoded with DEFAULT
            // flags, which insert line breaks, so it can travel as a string field of the request.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            String str = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(str, "encodeToString(b, Base64.DEFAULT)");

            String companyName = String.valueOf(binding.companyName.getText());
            String phone = String.valueOf(binding.phone.getText());
            String location = String.valueOf(binding.location.getText());
            String email = String.valueOf(binding.email.getText());

            // Constructor order is location, encoded image, email, an empty string, company name,
            // phone.
            CreateWhiteBoxRequest request = new CreateWhiteBoxRequest(location, str, email, "", companyName, phone);
            WhiteBoxHolder viewModel = activity.viewModel;

            if (viewModel == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }

            // The call is asynchronous; CreateWhiteBoxCallback hands the result to the view model.
            ApiClient.getService().createWhiteBox(request).enqueue(new CreateWhiteBoxCallback(viewModel));
            return;
        }

        // Any failed check gives one generic toast, with no per-field errors.
        Toast.makeText(activity.getApplicationContext(), "Invalid inputs", Toast.LENGTH_SHORT).show();
    }

    private static void openWBAddCompany(WBCompanyActivity activity, View view)
    {
        int requestCode = WBCompanyActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Starts WBAddCompanyActivity from the application context; the current screen stays open
        // under it.
        activity.startActivity(new Intent(applicationContext, WBAddCompanyActivity.class));
    }

    private static void finishWebView(WebViewActivity activity, View view)
    {
        int requestCode = WebViewActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static void dismissAboutMe(AboutMeDialogFragment fragment, View view)
    {
        String aboutMe = AboutMeDialogFragment.aboutMe;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Closing the dialog is all this action does.
        fragment.dismiss();
    }

    private static void handleAddCvClick(AddCvDialogFragment target, View v)
    {
        CVFormVO cvForm = AddCvDialogFragment.selectedCvForm;

        Intrinsics.checkNotNullParameter(target, "this$0");
        // What the button does is left to the dialog's own onButtonClicked.
        target.onButtonClicked();
    }

    private static void dismissAddEducation(AddEducationFragment fragment, View view)
    {
        PreloadMyCVResponse preloadResponse = AddEducationFragment.preloadResponse;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    private static void dismissExperience(ExperienceDialogFragment fragment, View view)
    {
        int defaultIndex = ExperienceDialogFragment.DEFAULT_INDEX;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    private static void dismissPersonalDetails(PersonalDetailsDialog target, View v)
    {
        PreloadMyCVResponse preloadResponse = PersonalDetailsDialog.mPreload;

        Intrinsics.checkNotNullParameter(target, "this$0");

        target.dismiss();
    }

    private static void showDatePicker(EditProfileDialogFragment fragment, View view)
    {
        PreloadMyCVResponse preloadResponse = EditProfileDialogFragment.mPreload;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The picker is built on the context of the fragment's view and gets the fragment as its
        // second argument.
        Context context = fragment.mView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "mView.context");

        DatePickerDialogHelper picker = new DatePickerDialogHelper(context, fragment);
        DateFormatter dateFormatter = fragment.getDateFormatter();

        DialogFormBinding binding = fragment.getBinding();
        // Throws a NullPointerException if the fragment has no binding at click time.
        Intrinsics.checkNotNull(binding);

        // The picker opens at the date the fragment's formatter parses from the current title
        // text.
        picker.showWithDate(dateFormatter.parse(binding.titleText.getText().toString()));
    }

    private static void dismissJobSeekerFilter(JobSeekerFilterDialogFragment fragment, View view)
    {
        JobFilterPreloadVO preloadData = JobSeekerFilterDialogFragment.preloadData;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Closing the filter dialog is all this action does.
        fragment.dismiss();
    }

    private static void dismissInput(InputDialogFragment target, View v)
    {
        String label = InputDialogFragment.label;

        Intrinsics.checkNotNullParameter(target, "this$0");
        // Index values outside 0 to 28 land here, so this cast expects an InputDialogFragment
        // target.
        target.dismiss();
    }
}
