/*
 * Handles clicks on the job-posting screen. Case 0 validates the form, builds an AddPostJobRequest
 * from the activity's binding and fields, and enqueues it on the API service. Any other caseId
 * closes the activity. The activity holds the state this listener reads and writes: negotiable,
 * the selected category, state and experience ids, contactList, and the benefits, highlights and
 * career lists. The static AddPostJobActivity.jobId decides whether a new job is posted or an
 * existing one is updated.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.solsavan.ojfm.R;
import com.solsavan.ojfm.activities.AddPostJobActivity;
import com.solsavan.ojfm.networks.requests.AddPostJobRequest;

import java.util.ArrayList;

import com.google.gson.Gson;

import app.network.ApiClient;
import app.network.callbacks.AddPostJobCallback;
import app.network.callbacks.JobDetailHolder;
import app.ui.binding.ProfileFormBinding;
import app.util.ViewInflater;

public final class AddPostJobClickListener implements View.OnClickListener {

    public final AddPostJobActivity activity;
public final int caseId;
public AddPostJobClickListener(AddPostJobActivity activity, int caseId){
      this.caseId = caseId;
      this.activity = activity;};

@Override
     public final void onClick(View view) { switch(caseId) {case 0: {int currentJobId = AddPostJobActivity.jobId;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        final ProfileFormBinding binding = activity.getBinding();

        ProfileFormBinding binding2 = activity.getBinding();


        // The required fields are the job title, company name, expire date, description and
        // requirements. The two salary fields are needed only when negotiable is not 1. For
        // example, with negotiable 0, an empty etOther makes isValid false even when every other
        // field is filled.
        boolean isValid =
                ViewInflater.textLength(binding2.etNote) > 0 &&
                        ViewInflater.textLength(binding2.etEmail) > 0 &&
                        binding2.titleText.getText().toString().length() > 0 &&
                        ViewInflater.textLength(binding2.etCity) > 0 &&
                        ViewInflater.textLength(binding2.etDate) > 0 && (activity.negotiable == 1 ||
                        ViewInflater.textLength(binding2.etPhone) > 0 &&
                                ViewInflater.textLength(binding2.etOther) > 0);
        if (isValid) {

            // A non-empty field adds its lines to activity.benefits through addNonBlankLines. An
            // empty field while editing (jobId not -1) replaces the list with a new empty one, so
            // the update carries no benefits. For a new post the list is left as it is.
            if (ViewInflater.textLength(binding.etAddress) > 0) {
                AppCompatEditText appCompatEditText = binding.etAddress;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etJobBenefits");
                AddPostJobActivity.addNonBlankLines(appCompatEditText, activity.benefits);
            } else if (AddPostJobActivity.jobId != -1) {;
                activity.benefits = new ArrayList();
            }

            // Same rule as for benefits, applied to the highlights list fed from etZip.
            if (ViewInflater.textLength(binding.etZip) > 0) {
                AppCompatEditText appCompatEditText4 = binding.etZip;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText4, "etJobHigilights");
                AddPostJobActivity.addNonBlankLines(appCompatEditText4, activity.highlights);
            } else if (AddPostJobActivity.jobId != -1) {;
                activity.highlights = new ArrayList();
            }


            // Same rule again, for the career opportunities list fed from etName.
            if (ViewInflater.textLength(binding.etName) > 0) {
                AppCompatEditText appCompatEditText5 = binding.etName;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText5, "etCareerOpportunities");
                AddPostJobActivity.addNonBlankLines(appCompatEditText5, activity.careerOpportunities);
            } else if (AddPostJobActivity.jobId != -1) {;
                activity.careerOpportunities = new ArrayList();
            }


            binding2 = activity.getBinding();

            // Any exception from showing the loading dialog is caught and ignored, so the request
            // is still sent; a null dialog is skipped.
            try {
                Dialog b = activity.loadingDialog;
                if (b != null) {
                    b.show();
                }
            } catch (Exception unused) {
            }


            AddPostJobRequest addPostJobRequest = new AddPostJobRequest();
            // With jobId -1 no id is set, which is how a new post differs from an update of job
            // jobId.
            if (AddPostJobActivity.jobId != -1) {
                addPostJobRequest.setId(AddPostJobActivity.jobId);
            }
            addPostJobRequest.setJobCategoryId(activity.selectedCategoryId);
addPostJobRequest.setName(String.valueOf(binding2.etNote.getText()));
addPostJobRequest.setSalaryFrom(String.valueOf(binding2.etPhone.getText()));
addPostJobRequest.setSalaryTo(String.valueOf(binding2.etOther.getText()));
addPostJobRequest.setNegotiable(activity.negotiable);
addPostJobRequest.setStateId(activity.selectedStateId);
addPostJobRequest.setExperienceLevelId(activity.experienceLevelId);
addPostJobRequest.setJobDescription(String.valueOf(binding2.etCity.getText()));
addPostJobRequest.setJobRequirements(String.valueOf(binding2.etDate.getText()));
addPostJobRequest.setBenefits(activity.benefits);
addPostJobRequest.setHighlights(activity.highlights);
addPostJobRequest.setCareerOppourtunities(activity.careerOpportunities);
addPostJobRequest.setPostExpiredDate(binding2.titleText.getText().toString());
addPostJobRequest.setJobContactInfoDTOs(activity.contactList);




            // Any checked button other than rdb_full_time, including none checked (id -1), gives
            // job type 2 with radioNo's label. Only rdb_full_time gives type 1 with radioYes's
            // label.
            if (binding2.radioGroup.getCheckedRadioButtonId() == R.id.rdb_full_time) {
    addPostJobRequest.setJobTypeId(1);
    addPostJobRequest.setJobTypeName(binding2.radioYes.getText().toString());
} else {
    addPostJobRequest.setJobTypeId(2);
    addPostJobRequest.setJobTypeName(binding2.radioNo.getText().toString());
}
            // Serialises the whole request to JSON with Gson and writes it to the error log under
            // the tag POSTJOB_REQUEST.
            Log.e("POSTJOB_REQUEST", new Gson().toJson(addPostJobRequest));


            final JobDetailHolder jobDetailHolder = activity.getViewModel();
            ApiClient.getService().postJob(addPostJobRequest).enqueue(new AddPostJobCallback(jobDetailHolder));
        } else if (ViewInflater.textLength(binding.etNote) == 0) {
binding.etNote.setError(activity.getString(R.string.pls_type_job_title));
        } else if (ViewInflater.textLength(binding.etEmail) == 0) {
binding.etEmail.setError(activity.getString(R.string.pls_type_company_name));
        } else if (binding.titleText.getText().toString().length() == 0) {
            // The expire date is read from titleText and reported with a toast rather than a field
            // error.
            Toast.makeText(activity, "Please choose post expire date!", Toast.LENGTH_SHORT).show();
        } else if (ViewInflater.textLength(binding.etCity) == 0) {
binding.etCity.setError(activity.getString(R.string.pls_type_job_description));
        } else if (ViewInflater.textLength(binding.etDate) == 0) {
binding.etDate.setError(activity.getString(R.string.pls_type_your_job_requirement));
        }
 else if (ViewInflater.textLength(binding.etPhone) == 0) {
binding.etPhone.setError(activity.getString(R.string.require));
        }  else if (ViewInflater.textLength(binding.etOther) == 0) {
binding.etOther.setError(activity.getString(R.string.require));

        }return;}
  // Every caseId other than 0 closes the activity.
  default: {int currentJobId = AddPostJobActivity.jobId;
      Intrinsics.checkNotNullParameter(this.activity, "this$0");
      this.activity.finish();
      return;}
    }}
}
