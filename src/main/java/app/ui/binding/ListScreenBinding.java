/*
 * Holds the views of a list screen with a ConstraintLayout root: two buttons, four RecyclerViews,
 * a ToolbarBinding, five edit texts and two labels. There is no inflate here, so whoever builds it
 * must find each view and pass it in constructor order. Every field is final, so a binding never
 * changes which view it points at.
 */
package app.ui.binding;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;


public final class ListScreenBinding {
    public final ConstraintLayout rootLayout;

    public final MaterialButton btnFirst;

    public final MaterialButton btnSecond;

    public final RecyclerView recyclerFirst;

    public final RecyclerView recyclerSecond;

    public final RecyclerView recyclerThird;

    public final RecyclerView recyclerFourth;

    /**
     * A ToolbarBinding rather than a View. Reach the toolbar view through that binding's toolbar
     * field.
     */
    public final ToolbarBinding stateTag;

    public final AppCompatEditText etFirst;

    public final AppCompatEditText etSecond;

    public final AppCompatEditText etThird;

    public final AppCompatEditText etFourth;

    public final AppCompatTextView labelFirst;

    /**
     * Typed as plain EditText, unlike etFirst to etFourth, so methods only AppCompatEditText has
     * need a cast.
     */
    public final EditText editTextPlain;

    public final AppCompatTextView labelSecond;

    /**
     * Four RecyclerView and four AppCompatEditText parameters sit side by side. Swapping two of
     * the same type compiles and binds the wrong view.
     */
    public ListScreenBinding(ConstraintLayout rootView, MaterialButton btnFirst,
            MaterialButton btnSecond, RecyclerView recyclerFirst, RecyclerView recyclerSecond,
            RecyclerView recyclerThird, RecyclerView recyclerFourth, ToolbarBinding stateTag,
            AppCompatEditText etFirst, AppCompatEditText etSecond, AppCompatEditText etThird,
            AppCompatEditText etFourth, AppCompatTextView labelFirst, EditText editTextPlain,
            AppCompatTextView labelSecond) {
        this.rootLayout = rootView;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.recyclerFourth = recyclerFourth;
        this.stateTag = stateTag;
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.etThird = etThird;
        this.etFourth = etFourth;
        this.labelFirst = labelFirst;
        this.editTextPlain = editTextPlain;
        this.labelSecond = labelSecond;
    }
}
