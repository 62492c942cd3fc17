/*
 * Answers every touch with true, marking it handled so the view's own touch handling never runs
 * for it.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.solsavan.ojfm.activities.MyCVsActivity;

// Consumes every touch event it receives.
public final class ConsumeTouchListener implements View.OnTouchListener
{
    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        int requestCode = MyCVsActivity.REQUEST_CODE;
        return true;
    }
}
