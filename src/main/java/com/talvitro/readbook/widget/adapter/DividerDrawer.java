/*
 * Holds one divider's colour, height and inset for the divider decorations. They call isLast and
 * getHeight when setting row offsets, then call draw from onDraw to paint into that room.
 */
package com.talvitro.readbook.widget.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a horizontal line of the given height and colour under each row but the last, inset
 * from both sides; shared by the divider decorations.
 */
final class DividerDrawer {
    private final Paint paint = new Paint();
    private final int height;
    private final int inset;

    DividerDrawer(int color, int height, int inset) {
        this.paint.setColor(color);
        this.height = height;
        this.inset = inset;
    }

    int getHeight() {
        return height;
    }

    boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Only the final item of the whole adapter counts, not the last child visible on screen.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    void draw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight() - inset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // Adding the translation keeps the line under its row while the row moves in an item
            // animation.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
