package com.talvitro.readbook.widget.adapter;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing shared by the grid decorations: a row that spans the whole grid gets no side space;
 * other items get an outer margin on the grid's edges and half a gap on each inner side, so all
 * columns come out the same width. Outside a GridLayoutManager every item counts as a full row.
 */
final class GridSpacing {

    private GridSpacing() {
    }

    static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    static void apply(Rect outRect, View view, RecyclerView parent, int edge, int gap, int bottom) {
        outRect.set(0, 0, 0, bottom);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((GridLayoutManager) manager).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = params.getSpanIndex();
        int spanSize = params.getSpanSize();
        if (spanSize >= spanCount || spanIndex < 0) {
            return;
        }
        // Column widths stay equal when each column's left + right is the same total.
        int total = 2 * edge + (spanCount - 1) * gap;
        int each = total / spanCount;
        int left = edge + spanIndex * (gap - each);
        int right = each - left;
        outRect.left = left;
        outRect.right = right;
    }
}
