/*
 * Holds the views of a detail screen under a ConstraintLayout root: an action button, two text
 * labels, three untyped views and an arbitrary tag object. There is no inflate, so the caller
 * looks up each view and passes it in constructor order. Every field is final and set once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class DetailBinding {
    public final ConstraintLayout rootLayout;

    public final MaterialButton btnAction;

    public final AppCompatTextView labelFirst;

    public final AppCompatTextView labelSecond;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public final Object tag;

    public final int kind;

    /** The date the screen filters on (labelFirst). */
    public AppCompatTextView getTvDate() { return labelFirst; }

    /**
     * firstView to thirdView are typed View, so a caller must cast them to the type it expects.
     * tag is stored as given, null included.
     */
    public DetailBinding(ConstraintLayout rootView, MaterialButton btnAction,
            View firstView, View secondView, View thirdView, AppCompatTextView labelFirst,
            AppCompatTextView labelSecond, Object tag, int kind) {
        this.kind = kind;
        this.rootLayout = rootView;
        this.btnAction = btnAction;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.tag = tag;
    }
}
