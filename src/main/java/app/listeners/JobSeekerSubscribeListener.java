/*
 * Drives the job seeker subscription form by action code. Code 0 opens a date picker preset to the
 * date text in labelFirst, parsed with the activity's date formatter. Any other code validates the
 * form; when it passes, the code shows the loading dialog and copies the fields and the activity's
 * selected ids and lists into a JobSeekerSubscribeJobCategoryRequest. The request is sent
 * asynchronously, with JobSeekerSubscribeJobCategoryCallback reporting to the activity's view
 * model holder. Category id and menu type come from static fields on the activity, so they must be
 * set before the click.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.dialogs.DatePickerDialogHelper;
import app.utils.DateFormatter;
import app.network.ApiClient;
import app.network.callbacks.JobSeekerSubscribeJobCategoryCallback;
import app.network.callbacks.TownshipHolder;
import app.ui.binding.SettingsScreenBinding;
import app.util.ViewInflater;
import com.solsavan.ojfm.R;
import com.solsavan.ojfm.activities.JobSeekerDetailActivity;
import com.solsavan.ojfm.networks.requests.JobSeekerSubscribeJobCategoryRequest;

import kotlin.jvm.internal.Intrinsics;

public final class JobSeekerSubscribeListener implements View.OnClickListener {

    public final JobSeekerDetailActivity activity;
    public final int action;

    public JobSeekerSubscribeListener(final JobSeekerDetailActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final JobSeekerDetailActivity act = this.activity;
                final int jobCategoryId = JobSeekerDetailActivity.jobCategoryId;
                Intrinsics.checkNotNullParameter(act, "this$0");
                // The activity is passed as both constructor arguments, and the current label
                // text, which may be empty, is what gets parsed.
                new DatePickerDialogHelper(act, act).showWithDate(act.getDateFormatter().parse(act.getBinding().labelFirst.getText().toString()));
                return;
            }
            default: {
                final JobSeekerDetailActivity act = this.activity;
                final int jobCategoryId = JobSeekerDetailActivity.jobCategoryId;
                Intrinsics.checkNotNullParameter(act, "this$0");
                final SettingsScreenBinding binding = act.getBinding();
                final boolean hasName = ViewInflater.textLength(binding.etSecond) > 0;
                // Submission needs all four: a non-empty name, at least one phone number, a job
                // position and a date of birth.
                if (hasName && act.phoneNumbers.size() > 0 && binding.etFirst.getText().toString().length() > 0 && binding.labelFirst.getText().toString().length() > 0) {
                    Dialog progressDialog;
                    try {
                        progressDialog = act.loadingDialog;
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    } catch (Exception ignored) {
                    }
                    final JobSeekerSubscribeJobCategoryRequest body = new JobSeekerSubscribeJobCategoryRequest();
                    // City, township, payment and plan ids are read from activity fields as they
                    // stand at click time; this code does not check that any of them was picked.
                    body.setCityId(act.selectedStateId);
                    body.setDob(act.getBinding().labelFirst.getText().toString());
                    body.setMenuType(JobSeekerDetailActivity.menuType);
                    body.setJobCategoryId(JobSeekerDetailActivity.jobCategoryId);
                    body.setJobPosition(act.getBinding().etFirst.getText().toString());
                    body.setPromoCode(act.getBinding().etThird.getText().toString());
                    body.setTownshipId(act.selectedTownshipId);
                    body.setPaymentMethodId(act.selectedPaymentId);
                    body.setName(String.valueOf(act.getBinding().etSecond.getText()));
                    body.setPhoneNumbers(act.phoneNumbers);
                    body.setEducationRequestList(act.educationRequests);
                    body.setExperienceRequestList(act.workExpRequests);
                    body.setSubscriptionPlanId(act.selectedSubscriptionId);
                    final TownshipHolder viewModel = act.mViewModel;
                    if (viewModel != null) {
                        ApiClient.getService().subscribeJobSeekerJobCategory(body).enqueue(new JobSeekerSubscribeJobCategoryCallback(viewModel));
                        return;
                    }
                    // Reached only when the view model holder is null, which throws.
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                else {
                    // Errors are checked in the order name, phone, job position, date, and only
                    // the first failure is reported. For example, with a name and no phones, only
                    // the toast appears even if the position is also empty.
                    final boolean nameEmpty = ViewInflater.textLength(binding.etSecond) == 0;
                    if (!nameEmpty) {
                        if (act.phoneNumbers.size() == 0) {
                            // The phone list gets a toast rather than a field error.
                            Toast.makeText(act, "Please add phone number", Toast.LENGTH_SHORT).show();
                        }
                        else if (binding.etFirst.getText().toString().length() == 0) {
                            binding.etFirst.setError(act.getResources().getString(R.string.pls_type_your_job_position));
                        }
                        else if (binding.labelFirst.getText().toString().length() == 0) {
                            binding.labelFirst.setError(act.getResources().getString(R.string.pls_type_your_date_of_birth));
                        }
                    }
                    else {
                        binding.etSecond.setError(act.getResources().getString(R.string.pls_type_your_name));
                    }
                }
            }
        }
    }
}
