package com.talvitro.readbook.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home feed grid: half-width items get 15dp outer margins and a 10dp gap between
 * them; full-width rows keep the full width. 10dp between rows.
 */
public class HomeAllDecoration extends RecyclerView.ItemDecoration {
    private final int edge = GridSpacing.dp(15);
    private final int gap = GridSpacing.dp(10);
    private final int bottom = GridSpacing.dp(10);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        GridSpacing.apply(outRect, view, parent, edge, gap, bottom);
    }
}
