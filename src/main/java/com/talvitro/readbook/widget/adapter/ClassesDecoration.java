package com.talvitro.readbook.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The FM grid: two columns with 15dp outer margins and a 10dp gap, 10dp between rows; a
 * title row that spans both columns keeps the full width.
 */
public class ClassesDecoration extends RecyclerView.ItemDecoration {
    private final int edge = GridSpacing.dp(15);
    private final int gap = GridSpacing.dp(10);
    private final int bottom = GridSpacing.dp(10);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        GridSpacing.apply(outRect, view, parent, edge, gap, bottom);
    }
}
