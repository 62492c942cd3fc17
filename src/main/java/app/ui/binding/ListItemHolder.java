/*
 * Holds a list item's LinearLayout root, a button, a nested RecyclerView, a ToolbarBinding and a
 * kind tag. All are final and set once by the constructor, and the caller looks up and passes
 * every view.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;


public final class ListItemHolder {
    public final LinearLayout rootLayout;

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    public final ToolbarBinding stateTag;

    public final int kind;

    public ListItemHolder(LinearLayout rootView, MaterialButton button, RecyclerView recyclerView,
            ToolbarBinding stateTag, int kind) {
        this.kind = kind;
        this.rootLayout = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.stateTag = stateTag;
    }
}
