package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import common.ToolbarBinding;

/**
 * One binding type serves two layouts. Fields use common supertypes so either constructor can fill
 * them.
 */
public final class DialogFormBinding {
    public final ViewGroup root;

    public final MaterialButton btnSave;

    public final Button btnCancel;

    public final View optionView;

    public final AppCompatEditText inputPrimary;

    public final AppCompatEditText inputSecondary;

    public final View inputThird;

    public final View inputFourth;

    public final View inputFifth;

    public final View imageView;

    /**
     * Typed as Object because one constructor stores a ToolbarBinding here and the other an
     * AppCompatSpinner.
     */
    public final Object stateTag;

    public final TextView titleText;

    /**
     * LinearLayout-rooted variant. btnCancel and optionView hold CheckBoxes, and inputThird to
     * inputFifth hold edit texts.
     */
    public DialogFormBinding(LinearLayout rootView, MaterialButton btnSave,
            CheckBox btnCancel, CheckBox optionView, AppCompatEditText inputPrimary,
            AppCompatEditText inputSecondary, AppCompatEditText inputThird,
            AppCompatEditText inputFourth, AppCompatEditText inputFifth, ImageView imageView,
            ToolbarBinding stateTag, TextView titleText) {
        this.root = rootView;
        this.btnSave = btnSave;
        this.btnCancel = btnCancel;
        this.optionView = optionView;
        this.inputPrimary = inputPrimary;
        this.inputSecondary = inputSecondary;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.inputFifth = inputFifth;
        this.imageView = imageView;
        this.stateTag = stateTag;
        this.titleText = titleText;
    }

    /**
     * CardView-rooted variant. inputThird holds a CircleImageView and the last four widget slots
     * hold spinners.
     */
    public DialogFormBinding(CardView rootView, MaterialButton btnSave,
            MaterialButton btnCancel, MaterialCardView optionView,
            AppCompatEditText inputPrimary, AppCompatEditText inputSecondary,
            CircleImageView inputThird, AppCompatSpinner inputFourth, AppCompatSpinner inputFifth,
            AppCompatSpinner imageView, AppCompatSpinner stateTag, AppCompatTextView titleText) {
        this.root = rootView;
        this.btnSave = btnSave;
        this.btnCancel = btnCancel;
        this.optionView = optionView;
        this.inputPrimary = inputPrimary;
        this.inputSecondary = inputSecondary;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.inputFifth = inputFifth;
        this.imageView = imageView;
        this.stateTag = stateTag;
        this.titleText = titleText;
    }
}
