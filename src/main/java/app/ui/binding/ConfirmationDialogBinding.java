/*
 * Gives one typed view of a confirmation dialog across two layout shapes. inflate builds
 * dialog_confirmation, checks five required children in order, and uses the CardView constructor.
 * The LinearLayout constructor serves a caller that already holds its views and a ToolbarBinding.
 * Where the shapes differ, fields are typed View, so code reading btnOk or guideline must check or
 * cast to the concrete type it expects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.solsavan.ojfm.R;

import androidx.viewbinding.ViewBindings;

/**
 * Shared by two layouts. btnOk is the OK button, or the toolbar of the included ToolbarBinding in
 * the other shape. guideline is a View because one passes a Guideline and the other a
 * text view.
 */
public final class ConfirmationDialogBinding {
    /**
     * A CardView in the shape inflate builds, a LinearLayout in the other.
     */
    public final ViewGroup root;

    public final View btnCancel;

    public final View btnOk;

    public final AppCompatTextView messageText;

    public final AppCompatTextView titleText;

    public final View guideline;

    public ConfirmationDialogBinding(CardView rootView, MaterialButton btnCancel,
            MaterialButton btnOk, Guideline guideline, AppCompatTextView messageText,
            AppCompatTextView titleText) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.guideline = guideline;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public ConfirmationDialogBinding(LinearLayout rootView, AppCompatImageView btnCancel,
            ToolbarBinding btnOk, AppCompatTextView messageText, AppCompatTextView titleText,
            AppCompatTextView guideline) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        // Stores the toolbar taken from the included binding, not the binding itself. A null btnOk
        // makes this line throw NullPointerException.
        this.btnOk = btnOk.toolbar;
        this.messageText = messageText;
        this.titleText = titleText;
        this.guideline = guideline;
    }

    public static ConfirmationDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // own layout_ attributes are not applied.
        return inflate(inflater, null);
    }

    public AppCompatTextView getTvMessage() {
        return messageText;
    }

    public AppCompatTextView getTvTitle() {
        return titleText;
    }

    public static ConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
        int id;
        // id is set before each lookup. Leaving this block without a return means id names the
        // first missing view, for example R.id.guideline when only the guideline is absent.
        missingId: {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(root, id);
            if (btnCancel != null) {
                id = R.id.btn_ok;
                MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(root, id);
                if (btnOk != null) {
                    id = R.id.guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, id);
                    if (guideline != null) {
                        id = R.id.tv_confirm_message;
                        AppCompatTextView confirmMessage = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (confirmMessage != null) {
                            id = R.id.tv_confirm_title;
                            AppCompatTextView confirmTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                            if (confirmTitle != null) {
                                // The root is cast to CardView. A layout whose root is another
                                // type throws ClassCastException here, before any field is set.
                                return new ConfirmationDialogBinding((CardView) root, btnCancel, btnOk, guideline, confirmMessage, confirmTitle);
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
