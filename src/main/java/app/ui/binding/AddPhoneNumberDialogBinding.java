/*
 * Binds the views of the add-phone-number dialog layout into one object of final fields. inflate
 * builds the view tree without attaching it and checks that five required children exist. It then
 * passes them by position to the first constructor with kind 0. If a child is missing, it throws a
 * NullPointerException naming that resource id. getRoot hands back the root whatever kind holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.solsavan.ojfm.R;

import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AddPhoneNumberDialogBinding {
    public final ViewGroup root;

    /**
     * Layout variant tag. inflate sets 0, and getRoot reads it only to choose a switch branch.
     */
    public final int kind;

    public final View headerView;

    public final TextView tvTitle;

    public final TextView dividerView;

    public final TextView tvMessage;

    public final TextView tvHint;

    /**
     * inflate calls this constructor and passes by position: headerView gets the cancel button,
     * tvTitle the save button, dividerView the phone number edit text, and tvMessage and tvHint
     * the two labels. MaterialButton and AppCompatEditText are TextView subclasses, which is why
     * they fit these parameters.
     */
    public AddPhoneNumberDialogBinding(ViewGroup root, View headerView, TextView tvTitle,
            TextView dividerView, TextView tvMessage, TextView tvHint, int kind) {
        this.kind = kind;
        this.root = root;
        this.headerView = headerView;
        this.tvTitle = tvTitle;
        this.dividerView = dividerView;
        this.tvMessage = tvMessage;
        this.tvHint = tvHint;
    }

    public AddPhoneNumberDialogBinding(ViewGroup root, CircleImageView headerView,
            AppCompatTextView tvMessage, AppCompatTextView tvHint, AppCompatTextView tvTitle,
            View dividerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.headerView = headerView;
        this.tvMessage = tvMessage;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
        // dividerView arrives as a plain View, so anything that is not a TextView makes this cast
        // throw ClassCastException.
        this.dividerView = (TextView) dividerView;
    }

    public static AddPhoneNumberDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_add_phone_number, parent, false);
        int id;
        // Each step sets id before its lookup. When a lookup returns null, control falls out of
        // this block and id still names the view that was not found. Example: if btn_save is
        // absent, id is R.id.btn_save at the throw.
        missingId: {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(root, id);
            if (btnCancel != null) {
                id = R.id.btn_save;
                MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(root, id);
                if (btnSave != null) {
                    id = R.id.et_phone_number;
                    AppCompatEditText etPhoneNumber = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
                    if (etPhoneNumber != null) {
                        id = R.id.lbl_add_phone_no;
                        AppCompatTextView lblAddPhoneNo = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (lblAddPhoneNo != null) {
                            id = R.id.lbl_phone_number;
                            AppCompatTextView lblPhoneNumber = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                            if (lblPhoneNumber != null) {
                                return new AddPhoneNumberDialogBinding((CardView) root, btnCancel, btnSave, etPhoneNumber, lblAddPhoneNo, lblPhoneNumber, 0);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Every layout variant keeps its root in the same field.
    public final ViewGroup getRoot() {
        // inflate's kind 0 falls to default, and the case 1 branch returns the same root.
        switch (this.kind) {
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
