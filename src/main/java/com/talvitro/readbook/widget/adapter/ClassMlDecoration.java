/*
 * Reserves a strip below each row except the last and lets a DividerDrawer draw the line there.
 * Only the colour and the sizes differ from ClassDetailDecoration.
 */
package com.talvitro.readbook.widget.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The catalogue list: a thin light-grey divider (1dp) between rows, 15dp in from each side.
 */
public class ClassMlDecoration extends RecyclerView.ItemDecoration {
    /**
     * Colour, height GridSpacing.dp(1) and GridSpacing.dp(15) as the third argument, the same
     * argument that is 0 for the section band.
     */
    private final DividerDrawer divider = new DividerDrawer(Color.parseColor("#EEEEEE"), GridSpacing.dp(1), GridSpacing.dp(15));

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The last row gets no bottom offset, so no line follows it. Every other row gets exactly
        // the divider's height.
        outRect.set(0, 0, 0, divider.isLast(view, parent, state) ? 0 : divider.getHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        divider.draw(c, parent, state);
    }
}
