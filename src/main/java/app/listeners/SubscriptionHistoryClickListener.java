/*
 * Handles two clicks on the subscription history screen by action code. Code 0 closes the
 * activity, and any other code opens the filter dialog. The filter branch hands the activity's
 * response to the dialog through a static field before showing it. It does nothing while that
 * response is still null.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import app.dialogs.SubscriptionFilterDialog;
import com.solsavan.ojfm.activities.SubscriptionHistoryActivity;
import com.solsavan.ojfm.networks.responses.SubscriptionHistoryResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionHistoryClickListener implements View.OnClickListener {

    public final SubscriptionHistoryActivity activity;
    public final int action;

    public SubscriptionHistoryClickListener(final SubscriptionHistoryActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final Activity act = this.activity;
                final int state = SubscriptionHistoryActivity.state;
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.finish();
                return;
            }
            default: {
                final SubscriptionHistoryActivity act = this.activity;
                final int state = SubscriptionHistoryActivity.state;
                Intrinsics.checkNotNullParameter(act, "this$0");
                SubscriptionHistoryResponseBody body = act.responseBody;
                // A null response means the click is ignored, so the dialog never opens without
                // data to filter.
                if (body != null) {
                    SubscriptionFilterDialog.historyResponse = body;
                    new SubscriptionFilterDialog().show(act.getSupportFragmentManager(), "filter");
                    return;
                }
                return;
            }
        }
    }
}
