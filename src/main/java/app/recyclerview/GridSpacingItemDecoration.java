/*
 * Gives each grid cell column-based left and right insets so neighbouring cells share one spacing
 * gap, and adds top spacing to items past the first row.
 */
package app.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing, spanCount;
    
    public GridSpacingItemDecoration(int spacing, int spanCount){
        this.spacing = spacing;
        this.spanCount = spanCount;
    }
    
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // spanCount must be nonzero, as it divides below.
        int spn = spanCount, s = spacing;
        // Split the spacing evenly between the columns; every row after the first gets top spacing.
        int col = pos % spn;
        // Example with s=10, spn=3: column 0 gets right 10-3=7 and column 1 gets left 3, so their
        // gap is 10.
        outRect.left = col * s / spn;
        outRect.right = s - (col + 1) * s / spn;
        if (pos >= spn) { outRect.top = s; }
	}
}
