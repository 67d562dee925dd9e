/*
 * Sets each item's horizontal offsets from its adapter position and the item count; nothing is
 * drawn.
 */
package com.talvitro.readbook.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For horizontal lists: 15dp before the first item and after the last, 10dp between items.
 */
public class DeboDecoration extends RecyclerView.ItemDecoration {
    private final int edge = GridSpacing.dp(15);
    private final int gap = GridSpacing.dp(10);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 3 items, item 0 gets edge on the left and gap on the right, item 1 gets gap on the
        // right, and item 2 gets edge on the right; a single item gets edge on both sides.
        outRect.set(position == 0 ? edge : 0, 0, position == count - 1 ? edge : gap, 0);
    }
}
