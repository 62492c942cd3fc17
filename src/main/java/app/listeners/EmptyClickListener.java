/*
 * Implements a click handler in which each of the two action codes only reads one static field and
 * returns, so a click changes no state.
 */
package app.listeners;

import android.view.View;

import app.holders.BlankViewHolder;
import com.solsavan.ojfm.activities.JobSeekerDetailActivity;

public final class EmptyClickListener implements View.OnClickListener {

    public final int action;

    /**
     * The action code only decides which static field is read.
     */
    public EmptyClickListener(final int action) {
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final int jobCategoryId = JobSeekerDetailActivity.jobCategoryId;
                return;
            }
            default: {
                final int typeBlank = BlankViewHolder.TYPE_BLANK;
            }
        }
    }
}
