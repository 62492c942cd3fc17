/*
 * Binds single-text rows of two list layouts into one type. inflateMyCv builds item_my_cv_all and
 * tags it kind 0. inflateSelectedTxt builds item_selected_txt and tags it kind 1, and inflate
 * forwards to inflateMyCv. Both inflaters attach nothing and require their one text view. When
 * that view is absent they throw a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavan.ojfm.R;

import androidx.viewbinding.ViewBindings;

public final class TextItemBinding {
    /**
     * 0 for item_my_cv_all and 1 for item_selected_txt. getRoot returns the same root for both.
     */
    public final int kind;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView textView;

    public TextItemBinding(ConstraintLayout rootView, AppCompatTextView textView, int kind) {
        this.kind = kind;
        this.rootLayout = rootView;
        this.textView = textView;
    }

    public static TextItemBinding inflateMyCv(LayoutInflater inflater, RecyclerView parent) {
        // The parent is passed only for layout params, because RecyclerView attaches the row
        // itself.
        View root = inflater.inflate(R.layout.item_my_cv_all, parent, false);
        AppCompatTextView textView = (AppCompatTextView)ViewBindings.findChildViewById(root, R.id.tv_item_my_cv);
        if(textView == null) {
            String missingId = root.getResources().getResourceName(R.id.tv_item_my_cv);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new TextItemBinding(((ConstraintLayout)root), textView, 0);
    }

    /** The CV text line, item_my_cv_all (same as inflateMyCv). */
    public static TextItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        return inflateMyCv(inflater, parent);
    }

    public static TextItemBinding inflateSelectedTxt(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(R.layout.item_selected_txt, parent, false);
        AppCompatTextView textView = (AppCompatTextView)ViewBindings.findChildViewById(root, R.id.tv_item_txt);
        if(textView == null) {
            String missingId = root.getResources().getResourceName(R.id.tv_item_txt);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new TextItemBinding(((ConstraintLayout)root), textView, 1);
    }

    // Every layout variant keeps its root in the same field.
    public final ConstraintLayout getRoot() {
        // inflateSelectedTxt's kind 1 falls to default. Both paths give rootLayout.
        switch (this.kind) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
