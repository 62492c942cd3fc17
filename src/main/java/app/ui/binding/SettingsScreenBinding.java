package app.ui.binding;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import common.ToolbarBinding;

/**
 * Holder for a settings screen. Every field is set once from the constructor.
 */
public final class SettingsScreenBinding {
    public final ConstraintLayout rootLayout;

    public final MaterialButton btnFirst;

    public final MaterialButton btnSecond;

    public final MaterialButton btnThird;

    public final MaterialButton btnFourth;

    /**
     * etFirst and etThird are plain EditText, while etSecond is AppCompatEditText. They are not
     * interchangeable where the AppCompat type is required.
     */
    public final EditText etFirst;

    public final RecyclerView recyclerFirst;

    public final RecyclerView recyclerSecond;

    public final RecyclerView recyclerThird;

    public final RecyclerView recyclerFourth;

    public final RecyclerView recyclerFifth;

    public final RecyclerView recyclerSixth;

    public final AppCompatSpinner spinnerFirst;

    public final AppCompatSpinner spinnerSecond;

    public final AppCompatSpinner spinnerThird;

    public final ToolbarBinding stateTag;

    public final AppCompatTextView labelFirst;

    public final AppCompatTextView labelSecond;

    public final AppCompatEditText etSecond;

    public final EditText etThird;

    public final AppCompatTextView labelThird;

    /**
     * Takes 21 positional parameters, including six RecyclerViews and three spinners back to back.
     * Same-typed arguments swapped at a call site compile silently, so keep the order matched to
     * the fields.
     */
    public SettingsScreenBinding(ConstraintLayout rootLayout, MaterialButton btnFirst,
            MaterialButton btnSecond, MaterialButton btnThird, MaterialButton btnFourth,
            EditText etFirst, RecyclerView recyclerFirst, RecyclerView recyclerSecond,
            RecyclerView recyclerThird, RecyclerView recyclerFourth, RecyclerView recyclerFifth,
            RecyclerView recyclerSixth, AppCompatSpinner spinnerFirst,
            AppCompatSpinner spinnerSecond, AppCompatSpinner spinnerThird,
            ToolbarBinding stateTag, AppCompatTextView labelFirst,
            AppCompatTextView labelSecond, AppCompatEditText etSecond, EditText etThird,
            AppCompatTextView labelThird) {
        this.rootLayout = rootLayout;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.btnFourth = btnFourth;
        this.etFirst = etFirst;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.recyclerFourth = recyclerFourth;
        this.recyclerFifth = recyclerFifth;
        this.recyclerSixth = recyclerSixth;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.spinnerThird = spinnerThird;
        this.stateTag = stateTag;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.etSecond = etSecond;
        this.etThird = etThird;
        this.labelThird = labelThird;
    }
}
