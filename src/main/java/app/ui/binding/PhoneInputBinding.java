package app.ui.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import common.ToolbarBinding;

/**
 * Holds buttons, a CountryCodePicker, seven edit texts and image views. No root field is kept, so
 * callers that need the root must hold it themselves.
 */
public final class PhoneInputBinding {
    public final MaterialButton btnFirst;

    public final MaterialButton btnSecond;

    public final MaterialButton btnThird;

    public final CountryCodePicker countryPicker;

    public final MaterialCardView cardFirst;

    public final MaterialCardView cardSecond;

    public final AppCompatEditText etFirst;

    public final AppCompatEditText etSecond;

    public final AppCompatEditText etThird;

    public final AppCompatEditText etFourth;

    public final AppCompatEditText etFifth;

    public final AppCompatEditText etSixth;

    public final AppCompatEditText etSeventh;

    public final FloatingActionButton fab;

    public final ImageView imageView;

    public final CircleImageView avatar;

    public final RecyclerView recyclerView;

    public final ToolbarBinding stateTag;

    /**
     * Seven AppCompatEditText parameters in a row are assigned by position. A call site that swaps
     * two still compiles, so match the order to the fields.
     */
    public PhoneInputBinding(ConstraintLayout rootView, MaterialButton btnFirst,
            MaterialButton btnSecond, MaterialButton btnThird, CountryCodePicker countryPicker,
            MaterialCardView cardFirst, MaterialCardView cardSecond, AppCompatEditText etFirst,
            AppCompatEditText etSecond, AppCompatEditText etThird, AppCompatEditText etFourth,
            AppCompatEditText etFifth, AppCompatEditText etSixth, AppCompatEditText etSeventh,
            FloatingActionButton fab, ImageView imageView, CircleImageView avatar,
            RecyclerView recyclerView, ToolbarBinding stateTag, int i) {
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.countryPicker = countryPicker;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.etThird = etThird;
        this.etFourth = etFourth;
        this.etFifth = etFifth;
        this.etSixth = etSixth;
        this.etSeventh = etSeventh;
        this.fab = fab;
        this.imageView = imageView;
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        this.stateTag = stateTag;
    }
}
