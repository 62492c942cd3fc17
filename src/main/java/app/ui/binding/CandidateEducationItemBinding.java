/*
 * Binds one row of the candidate education list. inflate builds the row from
 * item_candidate_education under the RecyclerView without attaching it. It checks six required
 * text views in a fixed order and builds the binding with kind 0. The first lookup that returns
 * null stops the chain, and the method throws a NullPointerException carrying that view's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavan.ojfm.R;

import androidx.viewbinding.ViewBindings;

public final class CandidateEducationItemBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView labelDate;

    public final AppCompatTextView nameText;

    public final AppCompatTextView contentText;

    public final AppCompatTextView deleteText;

    public final AppCompatTextView editText;

    /**
     * Layout variant tag. inflate passes 0, and only getRoot reads it.
     */
    public final int kind;

    /**
     * Arguments are positional and all five views share one type. Swapping two of them still
     * compiles but binds the wrong view to the field.
     */
    public CandidateEducationItemBinding(ConstraintLayout rootView, AppCompatTextView labelDate,
            AppCompatTextView nameText, AppCompatTextView contentText,
            AppCompatTextView deleteText, AppCompatTextView editText, int kind) {
        this.kind = kind;
        this.rootLayout = rootView;
        this.labelDate = labelDate;
        this.nameText = nameText;
        this.contentText = contentText;
        this.deleteText = deleteText;
        this.editText = editText;
    }

    public static CandidateEducationItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // attachToRoot is false because RecyclerView adds item views itself. The parent is still
        // passed so the root's layout_ attributes become layout params for that parent.
        View root = inflater.inflate(R.layout.item_candidate_education, parent, false);
        int id;
        // id is updated before each lookup. If control falls out of this block without returning,
        // id names the first view found missing.
        missingId: {
            id = R.id.lbl_candidate_education_date;
            AppCompatTextView labelDate = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (labelDate != null) {
                id = R.id.tv_candidate_education_date;
                AppCompatTextView tvCandidateEducationDate = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                if (tvCandidateEducationDate != null) {
                    id = R.id.tv_candidate_education_name;
                    AppCompatTextView tvCandidateEducationName = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (tvCandidateEducationName != null) {
                        id = R.id.tv_item_candidate_education;
                        AppCompatTextView tvItemCandidateEducation = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (tvItemCandidateEducation != null) {
                            id = R.id.tv_item_delete;
                            AppCompatTextView tvItemDelete = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                            if (tvItemDelete != null) {
                                id = R.id.tv_item_edit;
                                AppCompatTextView tvItemEdit = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                if (tvItemEdit != null) {
                                    // By position, nameText gets tv_candidate_education_name and
                                    // contentText gets tv_item_candidate_education. deleteText and
                                    // editText get tv_item_delete and tv_item_edit.
                                    return new CandidateEducationItemBinding(((ConstraintLayout) root), labelDate, tvCandidateEducationName, tvItemCandidateEducation, tvItemDelete, tvItemEdit, 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The names WorkExpViewHolder uses.
    public AppCompatTextView getContent() { return contentText; }
    public AppCompatTextView getName() { return nameText; }

    // Every layout variant keeps its root in the same field.
    public final ConstraintLayout getRoot() {
        // inflate's kind 0 takes the first branch. Any other value takes default, which returns
        // the same rootLayout.
        switch (this.kind) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
