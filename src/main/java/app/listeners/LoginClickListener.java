/*
 * Handles the login screen's two clicks by action code. Code 0 checks that phone and password are
 * non-empty, then shows the loading dialog. It builds a LoginRequest with the selected country
 * code, device type 1 and the activity's device token, and queues the call so LoginCallback
 * delivers the result to the activity's view model holder. Any other code opens MainActivity as a
 * fresh task and finishes the login screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.network.ApiClient;
import app.network.callbacks.LoginCallback;
import app.network.callbacks.LoginHolder;
import app.ui.binding.LoginBinding;
import app.util.ViewInflater;
import com.solsavan.ojfm.R;
import com.solsavan.ojfm.activities.LoginActivity;
import com.solsavan.ojfm.activities.MainActivity;
import com.solsavan.ojfm.networks.requests.LoginRequest;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final int action;

    public LoginClickListener(final LoginActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final LoginActivity act = this.activity;
                final int state = LoginActivity.state;
                Intrinsics.checkNotNullParameter(act, "this$0");
                final LoginBinding binding = act.getBinding();
                // n is a flag: 1 means valid, and each empty field clears it. Both checks always
                // run, so both fields can show their error at once instead of stopping at the
                // first.
                int n = 1;
                if (ViewInflater.textLength(binding.phoneInput) == 0) {
                    binding.phoneInput.setError(act.getResources().getString(R.string.pls_type_your_phone));
                    n = 0;
                }
                if (ViewInflater.textLength(binding.passwordInput) == 0) {
                    binding.passwordInput.setError(act.getResources().getString(R.string.pls_type_your_password));
                    n = 0;
                }
                final LoginBinding binding2 = act.getBinding();
                if (n != 0) {
                    Dialog progressDialog;
                    try {
                        progressDialog = act.loadingDialog;
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    } catch (Exception ignored) {
                    }
                    final String selectedCountryCodeWithPlus = binding2.countryPicker.getSelectedCountryCodeWithPlus();
                    final LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setPhoneNo(String.valueOf(binding2.phoneInput.getText()));
                    loginRequest.setCountryCode(selectedCountryCodeWithPlus);
                    loginRequest.setPassword(String.valueOf(binding2.passwordInput.getText()));
                    // Device type is a fixed 1 on every login from this screen.
                    loginRequest.setDeviceType(1);
                    // The token is read from the activity at click time.
                    loginRequest.setDeviceToken(act.deviceToken);
                    final LoginHolder viewModel = act.viewModel;
                    if (viewModel != null) {
                        ApiClient.getService().logIn(loginRequest).enqueue(new LoginCallback(viewModel));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // Validation failed: the errors are already on the fields and nothing is sent.
                return;
            }
            default: {
                final LoginActivity act = this.activity;
                final int state = LoginActivity.state;
                Intrinsics.checkNotNullParameter(act, "this$0");
                final Intent intent = new Intent(act, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the current task before
                // MainActivity starts, so Back cannot return to the login screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                act.startActivity(intent);
                act.finish();
            }
        }
    }
}
