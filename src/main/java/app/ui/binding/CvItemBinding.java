/*
 * Holds the views of one card row: a button and eight text views under a MaterialCardView root.
 * There is no inflate here, so the caller finds the views and passes them in constructor order.
 * The getters expose those fields under other names. getRoot returns the card whatever kind holds.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CvItemBinding {
    /**
     * Layout variant tag read only by getRoot, whose three branches all return cardRoot.
     */
    public final int kind;

    public final MaterialCardView cardRoot;

    public final MaterialButton button;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView amountText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView detailText;

    public final AppCompatTextView noteText;

    public final AppCompatTextView footerText;

    /**
     * Eight of the parameters are AppCompatTextView. A wrong order still compiles and only shows
     * up as text in the wrong view.
     */
    public CvItemBinding(MaterialCardView cardRoot, MaterialButton button,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView dateText, AppCompatTextView amountText,
            AppCompatTextView statusText, AppCompatTextView detailText,
            AppCompatTextView noteText, AppCompatTextView footerText, int kind) {
        this.kind = kind;
        this.cardRoot = cardRoot;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    // The names the job rows use (ItemViewHolder).
    public AppCompatTextView getTitle() { return subtitleText; }
    /**
     * Getter names do not follow field names: getTitle returns subtitleText, getCompany dateText,
     * getDate amountText and getSecondaryButton titleText. To change what a caller gets, change
     * the getter body, not the field.
     */
    public AppCompatTextView getState() { return statusText; }
    public AppCompatTextView getSalary() { return detailText; }
    public AppCompatTextView getType() { return noteText; }
    public AppCompatTextView getCompany() { return dateText; }
    public AppCompatTextView getCategory() { return footerText; }
    public AppCompatTextView getDate() { return amountText; }
    public MaterialButton getPrimaryButton() { return button; }
    public AppCompatTextView getSecondaryButton() { return titleText; }

    // Every layout variant keeps its root in the same field.
    public final MaterialCardView getRoot() {
        switch (this.kind) {
            case 0:
                return this.cardRoot;
            case 1:
                return this.cardRoot;
            default:
                return this.cardRoot;
        }
    }
}
