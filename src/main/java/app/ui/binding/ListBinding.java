/*
 * Holds a list screen's RecyclerView and ToolbarBinding. Both are final and set once in the
 * constructor, and the class has no root field.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


public final class ListBinding {
    public final RecyclerView recyclerView;

    public final ToolbarBinding stateTag;

    public ListBinding(ConstraintLayout rootView, RecyclerView recyclerView, ToolbarBinding stateTag, int kind) {
        this.recyclerView = recyclerView;
        this.stateTag = stateTag;
    }
}
