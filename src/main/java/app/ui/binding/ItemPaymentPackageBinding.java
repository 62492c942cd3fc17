/*
 * Binds one payment package card in a RecyclerView. inflate builds item_payment_package without
 * attaching it and looks up a header layout and three text views. It returns a binding only when
 * all four exist. Otherwise it throws a NullPointerException naming the first missing id. The
 * class has no kind field or getRoot, so callers read the root field directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.solsavan.ojfm.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPaymentPackageBinding {
    public final MaterialCardView root;

    public final LinearLayout lyPackageHeader;

    public final AppCompatTextView tvPackageDuration;

    public final AppCompatTextView tvPackageName;

    public final AppCompatTextView tvPackagePrice;

    public ItemPaymentPackageBinding(MaterialCardView rootView, LinearLayout lyPackageHeader,
            AppCompatTextView tvPackageDuration, AppCompatTextView tvPackageName,
            AppCompatTextView tvPackagePrice) {
        this.root = rootView;
        this.lyPackageHeader = lyPackageHeader;
        this.tvPackageDuration = tvPackageDuration;
        this.tvPackageName = tvPackageName;
        this.tvPackagePrice = tvPackagePrice;
    }

    public static ItemPaymentPackageBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // The parent is given so layout params resolve, but the row is not attached because
        // RecyclerView adds it itself.
        View root = inflater.inflate(R.layout.item_payment_package, parent, false);
        int id;
        // Each id assignment comes before its lookup, so the id left at the throw is the one that
        // failed.
        missingId: {
            id = R.id.ly_package_header;
            LinearLayout lyPackageHeader = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (lyPackageHeader != null) {
                id = R.id.tv_package_duration;
                AppCompatTextView tvPackageDuration = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                if (tvPackageDuration != null) {
                    id = R.id.tv_package_name;
                    AppCompatTextView tvPackageName = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (tvPackageName != null) {
                        id = R.id.tv_package_price;
                        AppCompatTextView tvPackagePrice = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (tvPackagePrice != null) {
                            // The root must be a MaterialCardView, or this cast throws
                            // ClassCastException.
                            return new ItemPaymentPackageBinding((MaterialCardView) root, lyPackageHeader, tvPackageDuration, tvPackageName, tvPackagePrice);
                        }
                        // Each break leaves the labeled block and lands on the throw below, the
                        // same as falling off its end.
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
