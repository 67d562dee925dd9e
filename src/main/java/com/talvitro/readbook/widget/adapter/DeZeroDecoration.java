package com.talvitro.readbook.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Full-width rows with no side margins and a 10dp gap below each row.
 */
public class DeZeroDecoration extends RecyclerView.ItemDecoration {
    private final int bottom = GridSpacing.dp(10);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, bottom);
    }
}
