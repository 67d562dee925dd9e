package com.talvitro.readbook.ui.pyclass;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.SizeUtil;

/**
 * Spacing for the two-column course grids: a gap between the columns and below every row, with
 * the same margin at both outer edges.
 */
public class PyClassDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int space = SizeUtil.dp2px(12);
        // Left column items take the full outer margin on the left and half the gap on the right;
        // right column items the reverse, so both columns end up the same width.
        if (position % 2 == 0) {
            outRect.left = space;
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = space;
        }
        outRect.bottom = space;
    }
}
